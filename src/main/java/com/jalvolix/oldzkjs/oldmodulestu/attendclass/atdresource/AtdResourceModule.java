/*
 * Dagger module that holds the fragment as the contract view and supplies it to whatever needs
 * that view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import dagger.Provides;

@dagger.Module
public class AtdResourceModule {
    private final AtdResourceContract.View mView;

    public AtdResourceModule(AtdResourceContract.View mView) {
        this.mView = mView;
    }


    @Provides
    AtdResourceContract.View provideContractView(){
        return this.mView;
    }

}
