/*
 * Adapts SignHistoryModule.provideContractView to a Factory, so the component can pass the
 * module's view to the presenter factory as a provider.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignHistoryModule_ProvideContractViewFactory implements Factory<SignHistoryContract.View> {
  private final SignHistoryModule module;

  public SignHistoryModule_ProvideContractViewFactory(SignHistoryModule module) {
    this.module = module;
  }

  @Override
  public SignHistoryContract.View get() {
    // Rejects a null view with a NullPointerException; the proxy below calls the module directly
    // and skips that check.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignHistoryContract.View> create(SignHistoryModule module) {
    return new SignHistoryModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SignHistoryModule#provideContractView()}. */
  public static SignHistoryContract.View proxyProvideContractView(SignHistoryModule instance) {
    return instance.provideContractView();
  }
}
