/*
 * Provides the fragment's contract View, given when the module is built, to anything that needs
 * SignInOfTeacherContract.View.
 */
package com.jalvolix.ui.moduletec.signin;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInOfTeacherModule {
    private final SignInOfTeacherContract.View mView;

    public SignInOfTeacherModule(SignInOfTeacherContract.View view) {
        this.mView = view;
    }

    @Provides
    SignInOfTeacherContract.View provideContractView(){
        return this.mView;
    }
}
