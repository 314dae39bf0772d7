/*
 * A Dagger module that keeps the About view passed to its constructor and returns that instance
 * whenever an AboutContract.View is requested.
 */
package com.jalvolix.ui.module.about;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    private final AboutContract.View mView;

    public AboutModule(AboutContract.View view) {
        mView = view;
    }

    @Provides
    AboutContract.View provideContractView() {
        return mView;
    }
}
