/*
 * A Dagger module that holds the Sample2 view given at construction and returns that same instance
 * whenever a Sample2Contract.View is requested.
 */
package com.jalvolix.sample;

import dagger.Module;
import dagger.Provides;

@Module
public class Sample2Module {
    private final Sample2Contract.View mView;

    public Sample2Module(Sample2Contract.View view) {
        mView = view;
    }

    @Provides
    Sample2Contract.View provideContractView() {
        return mView;
    }
}
