/*
 * Supplies the view passed to its constructor, here the fragment, wherever the graph needs
 * StuVerifyContract.View.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import dagger.Provides;

@dagger.Module
public class StuVerifyModule {
    private final StuVerifyContract.View mView;

    public StuVerifyModule(StuVerifyContract.View view) {
        mView = view;
    }

    @Provides
    StuVerifyContract.View provideContractView() {

        return mView;
    }
}
