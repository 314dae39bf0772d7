/*
 * Supplies MessAgeContract.View to Dagger from MessAgeModule and turns a null result from
 * provideContractView into a NullPointerException. The static proxy makes the same call without
 * that check.
 */
package com.jalvolix.ui.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessAgeModule_ProvideContractViewFactory
    implements Factory<MessAgeContract.View> {
  private final MessAgeModule module;

  public MessAgeModule_ProvideContractViewFactory(MessAgeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessAgeContract.View get() {
    // The module returns whatever view it was built with, so a null fragment fails here rather
    // than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessAgeContract.View> create(MessAgeModule module) {
    return new MessAgeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MessAgeModule#provideContractView()}. */
  public static MessAgeContract.View proxyProvideContractView(MessAgeModule instance) {
    return instance.provideContractView();
  }
}
