/*
 * Dagger factory that returns the module's view on each get. Preconditions.checkNotNull throws if
 * the module was built with a null view. create builds the factory, and proxyProvideContractView
 * lets other code call the module method directly.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceModule_ProvideContractViewFactory implements Factory<ResourceContract.View> {
  private final ResourceModule module;

  public ResourceModule_ProvideContractViewFactory(ResourceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceContract.View> create(ResourceModule module) {
    return new ResourceModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ResourceModule#provideContractView()}. */
  public static ResourceContract.View proxyProvideContractView(ResourceModule instance) {
    return instance.provideContractView();
  }
}
