/*
 * Dagger module that supplies the person screen's view, given at construction, wherever
 * PerSonContract.View is injected.
 */
package com.jalvolix.ui.module.person;

import dagger.Module;
import dagger.Provides;

@Module
public class PerSonModule {
    private final PerSonContract.View mView;

    public PerSonModule(PerSonContract.View mView) {
        this.mView = mView;
    }

    @Provides
    PerSonContract.View provideContractView() {
        return mView;
    }
}
