/*
 * Dagger module that holds the contract View given at construction and hands that same instance to
 * the object graph.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import dagger.Module;
import dagger.Provides;

@Module
public class TeaSelectFileModule {

    private final TeaSelectFileContract.View mView;

    public TeaSelectFileModule(TeaSelectFileContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TeaSelectFileContract.View provideContractView(){
        return this.mView;
    }
}
