/*
 * Supplies the view passed to its constructor, the fragment in this screen, as the
 * StartClassContract.View binding, returning that same instance on every call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import dagger.Module;
import dagger.Provides;

@Module
public class StartClassModule {
    private final StartClassContract.View mView;

    public StartClassModule(StartClassContract.View view) {
        mView = view;
    }

    @Provides
    StartClassContract.View provideContractView() {
        return mView;
    }
}
