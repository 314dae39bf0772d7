/*
 * Supplies the screen's view to Dagger: the module keeps the view passed to its constructor and
 * returns that same object from provideContractView.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import dagger.Provides;

@dagger.Module
public class EditClassScheduleModule {
    private final EditClassScheduleContract.View mView;

    public EditClassScheduleModule(EditClassScheduleContract.View view) {
        this.mView = view;
    }

    @Provides
    EditClassScheduleContract.View provideContractView() { return mView; }
}
