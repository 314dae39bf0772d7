/*
 * Exposes the module's view as a Factory: get asks the module on each call and rejects a null view
 * with a NullPointerException, while the proxy calls the module directly without that check.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnPublishListModule_ProvideContractViewFactory implements Factory<UnPublishListContract.View> {
  private final UnPublishListModule module;

  public UnPublishListModule_ProvideContractViewFactory(UnPublishListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UnPublishListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor the component uses when it wires the presenter's view provider.
   */
  public static Factory<UnPublishListContract.View> create(UnPublishListModule module) {  
    return new UnPublishListModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link UnPublishListModule#provideContractView()}. */
  public static UnPublishListContract.View proxyProvideContractView(UnPublishListModule instance) {
    return instance.provideContractView();
  }
}
