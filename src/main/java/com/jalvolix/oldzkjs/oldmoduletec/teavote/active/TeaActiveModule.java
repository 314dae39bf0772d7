/*
 * Dagger module built with the fragment's view; it supplies that same instance wherever
 * TeaActiveContract.View is injected.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import dagger.Module;
import dagger.Provides;

@Module
public class TeaActiveModule {
    private final TeaActiveContract.View mView;

    public TeaActiveModule(TeaActiveContract.View mView) {
        this.mView = mView;
    }
    @Provides
    TeaActiveContract.View provideContractView() {
        return mView;
    }
}
