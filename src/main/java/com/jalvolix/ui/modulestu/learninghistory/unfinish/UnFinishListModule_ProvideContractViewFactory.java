/*
 * Adapts UnFinishListModule.provideContractView to a Provider. get() asks the module each time and
 * throws if it returns null, while the static proxy calls the module with no null check.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFinishListModule_ProvideContractViewFactory
    implements Factory<UnFinishListContract.View> {
  private final UnFinishListModule module;

  public UnFinishListModule_ProvideContractViewFactory(UnFinishListModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UnFinishListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnFinishListContract.View> create(UnFinishListModule module) {
    return new UnFinishListModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link UnFinishListModule#provideContractView()}. */
  public static UnFinishListContract.View proxyProvideContractView(UnFinishListModule instance) {
    return instance.provideContractView();
  }
}
