/*
 * Supplies the contract View given at construction to the Dagger graph; AssignmentActivity passes
 * its fragment here.
 */
package com.jalvolix.ui.modulestu.assignment;

import dagger.Provides;

@dagger.Module
public class AssignmentModule {

    private final AssignmentContract.View mView;

    public AssignmentModule(AssignmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AssignmentContract.View provideContractView(){
        return mView;
    }
}
