/*
 * Provides the view passed to its constructor as the contract view, so the presenter receives the
 * activity without constructing it.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowResourcesModule {

    private final ShowResourcesContract.View mView;

    public ShowResourcesModule(ShowResourcesContract.View view){
        mView = view;
    }

    @Provides
    ShowResourcesContract.View provideContractView(){
        return mView;
    }
}
