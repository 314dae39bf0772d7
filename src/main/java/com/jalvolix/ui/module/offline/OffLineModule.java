/*
 * Holds the view given by the activity and supplies it to the component as OffLineContract.View.
 */
package com.jalvolix.ui.module.offline;

import dagger.Provides;

@dagger.Module
public class OffLineModule {

    private final OffLineContract.View mView;

    public OffLineModule(OffLineContract.View view){
        this.mView = view;
    }

    @Provides
    OffLineContract.View provideContractView(){
        return mView;
    }
}
