/*
 * Hands the module's view, which is the fragment the activity passed in, to anything that needs
 * SignInDetailContract.View. get() rejects a null view with a NullPointerException; the static
 * proxy calls the module method directly with no check.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInDetailModule_ProvideContractViewFactory
    implements Factory<SignInDetailContract.View> {
  private final SignInDetailModule module;

  public SignInDetailModule_ProvideContractViewFactory(SignInDetailModule module) {
    this.module = module;
  }

  @Override
  public SignInDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInDetailContract.View> create(SignInDetailModule module) {
    return new SignInDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SignInDetailModule#provideContractView()}. */
  public static SignInDetailContract.View proxyProvideContractView(SignInDetailModule instance) {
    return instance.provideContractView();
  }
}
