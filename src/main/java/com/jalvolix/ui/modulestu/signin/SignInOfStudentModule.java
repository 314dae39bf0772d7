/*
 * Supplies the view passed in at construction, here the fragment, wherever the component needs
 * SignInOfStudentContract.View.
 */
package com.jalvolix.ui.modulestu.signin;

import dagger.Provides;

@dagger.Module
public class SignInOfStudentModule {

    private final SignInOfStudentContract.View mView;

    public SignInOfStudentModule(SignInOfStudentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SignInOfStudentContract.View provideContractView() {
        return mView;
    }
}
