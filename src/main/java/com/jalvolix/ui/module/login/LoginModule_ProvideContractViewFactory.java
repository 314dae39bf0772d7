/*
 * Turns LoginModule.provideContractView into a Factory: every get returns the module's single view
 * and throws NullPointerException if that view is null, so a module built with null fails at
 * injection.
 */
package com.jalvolix.ui.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideContractViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideContractViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideContractView()}. */
  public static LoginContract.View proxyProvideContractView(LoginModule instance) {
    return instance.provideContractView();
  }
}
