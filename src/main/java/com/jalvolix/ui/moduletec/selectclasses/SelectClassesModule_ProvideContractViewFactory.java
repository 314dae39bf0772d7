/*
 * Wraps the module's view method as a Factory. get calls that method each time and rejects a null
 * view with a NullPointerException carrying the message below, while the static proxy calls the
 * module directly without the check.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectClassesModule_ProvideContractViewFactory
    implements Factory<SelectClassesContract.View> {
  private final SelectClassesModule module;

  public SelectClassesModule_ProvideContractViewFactory(SelectClassesModule module) {
    this.module = module;
  }

  @Override
  public SelectClassesContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectClassesContract.View> create(SelectClassesModule module) {
    return new SelectClassesModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SelectClassesModule#provideContractView()}. */
  public static SelectClassesContract.View proxyProvideContractView(SelectClassesModule instance) {
    return instance.provideContractView();
  }
}
