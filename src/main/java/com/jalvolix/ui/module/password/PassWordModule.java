/*
 * Supplies the password screen's view to the component, returning the instance given to the
 * constructor on every request.
 */
package com.jalvolix.ui.module.password;

import dagger.Module;
import dagger.Provides;

@Module
public class PassWordModule {
    private final PassWordContract.View mView;

    public PassWordModule(PassWordContract.View view) {
        mView = view;
    }

    @Provides
    PassWordContract.View provideContractView() {
        return mView;
    }
}
