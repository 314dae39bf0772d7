package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import dagger.Provides;

/** This is a Dagger module. We use this to pass in the View dependency to the
* {@link TeaHomePresenter}.
 */
@dagger.Module
public class TeaHomeModule {
    private final TeaHomeContract.View mView;

    public TeaHomeModule(TeaHomeContract.View contractView) {
        mView = contractView;
    }

    @Provides
    TeaHomeContract.View provideContractView() {
        // The same view is returned every time. A null view fails at the factory's null check.
        return mView;
    }
}
