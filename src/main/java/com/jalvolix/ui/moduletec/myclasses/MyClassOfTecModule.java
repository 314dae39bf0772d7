/*
 * Dagger module that keeps the contract view passed to its constructor and supplies that same
 * instance wherever MyClassOfTecContract.View is injected.
 */
package com.jalvolix.ui.moduletec.myclasses;

import dagger.Module;
import dagger.Provides;

@Module
public class MyClassOfTecModule {
    private final MyClassOfTecContract.View mView;

    public MyClassOfTecModule(MyClassOfTecContract.View view) {
        mView = view;
    }

    @Provides
    MyClassOfTecContract.View provideContractView() {
        return mView;
    }
}
