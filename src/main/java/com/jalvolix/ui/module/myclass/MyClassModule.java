/*
 * Dagger module that supplies the view given to its constructor wherever a MyClassContract.View is
 * needed.
 */
package com.jalvolix.ui.module.myclass;

import dagger.Module;
import dagger.Provides;

@Module
public class MyClassModule {

    private final MyClassContract.View mView;

    public MyClassModule(MyClassContract.View view) {
        this.mView = view;
    }

    @Provides
    MyClassContract.View provideContractView() {
        return mView;
    }
}
