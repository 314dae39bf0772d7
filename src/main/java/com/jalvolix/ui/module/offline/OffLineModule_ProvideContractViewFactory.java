/*
 * Wraps OffLineModule's provideContractView as a Factory: get returns the module's stored view and
 * fails if it is null, while the static proxy calls the module with no null check.
 */
package com.jalvolix.ui.module.offline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffLineModule_ProvideContractViewFactory
    implements Factory<OffLineContract.View> {
  private final OffLineModule module;

  public OffLineModule_ProvideContractViewFactory(OffLineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OffLineContract.View get() {
    // A module built with a null view makes every get throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OffLineContract.View> create(OffLineModule module) {
    return new OffLineModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link OffLineModule#provideContractView()}. */
  public static OffLineContract.View proxyProvideContractView(OffLineModule instance) {
    return instance.provideContractView();
  }
}
