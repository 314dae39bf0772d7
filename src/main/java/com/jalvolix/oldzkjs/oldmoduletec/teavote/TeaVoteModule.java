/*
 * Dagger module that hands out the TeaVoteContract.View given to its constructor wherever that
 * type is injected.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import dagger.Provides;

@dagger.Module
public class TeaVoteModule {
    private final TeaVoteContract.View mView;


    public TeaVoteModule(TeaVoteContract.View mView) {
        this.mView = mView;

    }

    @Provides
    TeaVoteContract.View provideContractView() {
        return mView;
    }
}
