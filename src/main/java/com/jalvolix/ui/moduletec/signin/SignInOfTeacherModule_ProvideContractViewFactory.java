/*
 * Supplies the contract View from a SignInOfTeacherModule: get calls provideContractView and
 * rejects a null result, while proxyProvideContractView calls it without that check.
 */
package com.jalvolix.ui.moduletec.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInOfTeacherModule_ProvideContractViewFactory
        implements Factory<SignInOfTeacherContract.View> {
    private final SignInOfTeacherModule module;

    public SignInOfTeacherModule_ProvideContractViewFactory(SignInOfTeacherModule module) {
        this.module = module;
    }

    @Override
        public SignInOfTeacherContract.View get() {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
            module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignInOfTeacherContract.View> create(SignInOfTeacherModule module) {
        return new SignInOfTeacherModule_ProvideContractViewFactory(module);
    }

    public static SignInOfTeacherContract.View proxyProvideContractView(SignInOfTeacherModule instance) {
        return instance.provideContractView();
    }
}
