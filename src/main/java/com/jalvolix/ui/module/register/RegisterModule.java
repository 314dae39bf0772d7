/*
 * Supplies the component with the registration view and starting phone passed in by the activity;
 * both are returned as given, and a null value fails when its provider is read.
 */
package com.jalvolix.ui.module.register;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private final RegisterContract.View mView;
    private String mPhone;

    public RegisterModule(RegisterContract.View view, String phone) {
        mView = view;
        mPhone = phone;
    }

    @Provides
    RegisterContract.View provideRegisterContractView() {
        return mView;
    }

    @Provides
    String providePhone() {
        return mPhone;
    }
}
