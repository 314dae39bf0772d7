/*
 * Supplies SignInClassContract.View by calling the module's provideContractView on every get and
 * rejecting a null result with a NullPointerException; create is the entry point the component
 * uses. proxyProvideContractView calls the same method without the null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInClassModule_ProvideContractViewFactory
    implements Factory<SignInClassContract.View> {
  private final SignInClassModule module;

  public SignInClassModule_ProvideContractViewFactory(SignInClassModule module) {
    this.module = module;
  }

  @Override
  public SignInClassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInClassContract.View> create(SignInClassModule module) {
    return new SignInClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SignInClassModule#provideContractView()}. */
  public static SignInClassContract.View proxyProvideContractView(SignInClassModule instance) {
    return instance.provideContractView();
  }
}
