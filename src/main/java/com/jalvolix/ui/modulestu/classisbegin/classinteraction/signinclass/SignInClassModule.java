/*
 * Holds the view given at construction, which the activity passes as the fragment, and supplies it
 * to the component wherever SignInClassContract.View is required.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInClassModule {
	private  final SignInClassContract.View mView;

    /**
     * 注入SignInClassContract.View的实体
     */
    public SignInClassModule(SignInClassContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SignInClassContract.View provideContractView(){
        return  mView;
    }
}
