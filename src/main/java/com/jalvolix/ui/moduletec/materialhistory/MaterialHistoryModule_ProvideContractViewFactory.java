/*
 * Supplies the presenter's view dependency from MaterialHistoryModule.provideContractView in two
 * ways: a Factory instance whose get rejects a null result, or a static proxy that calls the
 * module directly without that check.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialHistoryModule_ProvideContractViewFactory implements Factory<MaterialHistoryContract.View> {

  private final MaterialHistoryModule module;

  public MaterialHistoryModule_ProvideContractViewFactory(MaterialHistoryModule module) {
    this.module = module;
  }

  @Override
  public MaterialHistoryContract.View get() {
    // A null from the module throws NullPointerException with this message, so a null view never
    // reaches the presenter through this path.
    return Preconditions
        .checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaterialHistoryContract.View> create(MaterialHistoryModule module) {
    return new MaterialHistoryModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MaterialHistoryModule#provideContractView()}. */
  public static MaterialHistoryContract.View proxyProvideContractView(MaterialHistoryModule instance) {
    return instance.provideContractView();
  }
}
