/*
 * Dagger factory that reads the view out of a sign-in module each time get is called.
 */
package com.jalvolix.ui.modulestu.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInOfStudentModule_ProvideContractViewFactory
    implements Factory<SignInOfStudentContract.View> {
  private final SignInOfStudentModule module;

  public SignInOfStudentModule_ProvideContractViewFactory(SignInOfStudentModule module) {
    this.module = module;
  }

  /**
   * A module holding a null view fails here with a NullPointerException from checkNotNull, while
   * the proxy below returns the value unchecked.
   */
  @Override
  public SignInOfStudentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInOfStudentContract.View> create(SignInOfStudentModule module) {
    return new SignInOfStudentModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SignInOfStudentModule#provideContractView()}. */
  public static SignInOfStudentContract.View proxyProvideContractView(
      SignInOfStudentModule instance) {
    return instance.provideContractView();
  }
}
