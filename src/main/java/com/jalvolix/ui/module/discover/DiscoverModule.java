/*
 * Keeps the view given at construction and returns that same instance whenever
 * DiscoverContract.View is needed.
 */
package com.jalvolix.ui.module.discover;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverModule {
    private final DiscoverContract.View mView;

    /**
     * A null view is accepted here but causes a NullPointerException when the factory asks for it.
     */
    public DiscoverModule(DiscoverContract.View view) {
        mView = view;
    }
    @Provides
    DiscoverContract.View provideContractView(){
        return mView;
    }
}
