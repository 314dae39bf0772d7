/*
 * Holds the view passed in by the activity and provides that same instance as
 * AfterClassContract.View.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import dagger.Module;
import dagger.Provides;

@Module
public class AfterClassModule {

    private final AfterClassContract.View mView;

    public AfterClassModule(AfterClassContract.View view) {
        mView = view;
    }

    @Provides
    AfterClassContract.View provideContractView() {
        return mView;
    }
}
