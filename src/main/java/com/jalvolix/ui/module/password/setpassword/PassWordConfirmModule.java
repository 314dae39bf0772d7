/*
 * Supplies the view given at construction, which is the fragment on this screen, wherever the
 * presenter's graph needs a contract view.
 */
package com.jalvolix.ui.module.password.setpassword;

import dagger.Provides;

@dagger.Module
public class PassWordConfirmModule {

    private final PassWordConfirmContract.View mView;

    public PassWordConfirmModule(PassWordConfirmContract.View view) {
        mView = view;
    }

    @Provides
    PassWordConfirmContract.View provideContractView(){
        return mView;
    }
}
