/*
 * Supplies the contract view to the component by returning the fragment that the activity passed
 * in when it built the module.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import dagger.Module;
import dagger.Provides;

@Module
public class ChoseModule {
    private final ChoseClassContract.View mView;

    public ChoseModule(ChoseClassContract.View view) {
        this.mView = view;
    }

    @Provides
    ChoseClassContract.View provideContractView(){
        return mView;
    }
}
