/*
 * Supplies the classroom contract view and the current session id to the classroom component. Both
 * values are fixed when the activity constructs the module.
 */
package com.jalvolix.ui.moduletec.classroom;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassRoomModule {

    private final ClassRoomContract.View mView;
    private String  mOnClassingId;

    public ClassRoomModule(ClassRoomContract.View view,String onClassingId) {
        this.mView = view;
        this.mOnClassingId = onClassingId;
    }

    @Provides
    ClassRoomContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideOnClassingId() {
        return mOnClassingId;
    }

}
