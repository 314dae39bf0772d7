/*
 * Provides the HomeContract.View by reading it from a HomeModule. get() throws
 * NullPointerException with a message when the module holds a null view, so a null view passed to
 * the module fails when it is injected, not when it is built. The static proxy calls the module
 * directly, without that check.
 */
package com.jalvolix.ui.module.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideContractViewFactory
    implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideContractViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link HomeModule#provideContractView()}. */
  public static HomeContract.View proxyProvideContractView(HomeModule instance) {
    return instance.provideContractView();
  }
}
