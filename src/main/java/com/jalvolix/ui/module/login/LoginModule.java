/*
 * Supplies the view passed in at construction, the LoginFragment in LoginActivity, as the
 * LoginContract.View binding.
 */
package com.jalvolix.ui.module.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private final LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideContractView() {
        return mView;
    }
}
