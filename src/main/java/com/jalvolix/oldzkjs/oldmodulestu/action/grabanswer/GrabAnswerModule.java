/*
 * Supplies the fragment that the activity passes in as the contract view, so the presenter factory
 * is given that exact instance.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import dagger.Module;
import dagger.Provides;

@Module
public class GrabAnswerModule {
    private final GrabAnswerContract.View mView;

    public GrabAnswerModule(GrabAnswerContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GrabAnswerContract.View provideContractView() {
        return mView;
    }
}
