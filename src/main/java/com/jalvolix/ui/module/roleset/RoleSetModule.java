/*
 * Gives Dagger the view supplied at construction, so the presenter receives that same object.
 */
package com.jalvolix.ui.module.roleset;

import dagger.Provides;

@dagger.Module
public class RoleSetModule {

    private final RoleSetContract.View mView;

    public RoleSetModule(RoleSetContract.View view) {

        this.mView = view;
    }

    @Provides
    RoleSetContract.View provideContractView(){
        return mView;
    }
}
