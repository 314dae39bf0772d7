/*
 * Dagger module that holds the fragment passed in and hands it out as the contract view the
 * presenter is built against.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import dagger.Module;
import dagger.Provides;

@Module
public class AtdActionModule {
    private final AtdActionContract.View mView;

    public AtdActionModule(AtdActionContract.View view) {
        this.mView = view;
    }

    @Provides
    AtdActionContract.View provideContractView() {
        return this.mView;
    }
}
