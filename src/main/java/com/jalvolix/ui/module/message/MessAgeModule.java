/*
 * Holds the view given at construction and hands that same instance to Dagger whenever
 * MessAgeContract.View is needed.
 */
package com.jalvolix.ui.module.message;

import dagger.Provides;

@dagger.Module
public class MessAgeModule {
    private final MessAgeContract.View mView;

    public MessAgeModule(MessAgeContract.View view) {
        mView = view;
    }

    @Provides
    MessAgeContract.View provideContractView() {
        return mView;
    }
}
