/*
 * Turns DiscoverModule.provideContractView into a Factory that returns the module's view on each
 * get and refuses null results.
 */
package com.jalvolix.ui.module.discover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverModule_ProvideContractViewFactory
    implements Factory<DiscoverContract.View> {
  private final DiscoverModule module;

  public DiscoverModule_ProvideContractViewFactory(DiscoverModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscoverContract.View get() {
    // A module built with a null view fails here, at injection time, rather than when the module
    // is created.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverContract.View> create(DiscoverModule module) {
    return new DiscoverModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link DiscoverModule#provideContractView()}. */
  public static DiscoverContract.View proxyProvideContractView(DiscoverModule instance) {
    return instance.provideContractView();
  }
}
