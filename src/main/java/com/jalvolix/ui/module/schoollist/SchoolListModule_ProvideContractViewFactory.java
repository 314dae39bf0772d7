/*
 * Returns the view held by the module on every get call, adapting the module method to the
 * provider chain the component wires up.
 */
package com.jalvolix.ui.module.schoollist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolListModule_ProvideContractViewFactory
    implements Factory<SchoolListContract.View> {
  private final SchoolListModule module;

  public SchoolListModule_ProvideContractViewFactory(SchoolListModule module) {
    this.module = module;
  }

  @Override
  public SchoolListContract.View get() {
    // A null view from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolListContract.View> create(SchoolListModule module) {
    return new SchoolListModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SchoolListModule#provideContractView()}. */
  public static SchoolListContract.View proxyProvideContractView(SchoolListModule instance) {
    return instance.provideContractView();
  }
}
