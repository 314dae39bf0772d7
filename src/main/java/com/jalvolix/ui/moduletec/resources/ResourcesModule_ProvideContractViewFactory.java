/*
 * Adapts ResourcesModule.provideContractView to a Dagger Factory, returning the module's stored
 * view on each get.
 */
package com.jalvolix.ui.moduletec.resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvideContractViewFactory
    implements Factory<ResourcesContract.View> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideContractViewFactory(ResourcesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourcesContract.View get() {
    // The module constructor accepts null, so a null view is caught only here, when get throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourcesContract.View> create(ResourcesModule module) {
    return new ResourcesModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ResourcesModule#provideContractView()}. */
  public static ResourcesContract.View proxyProvideContractView(ResourcesModule instance) {
    // Unlike get, this direct call applies no null check to the returned view.
    return instance.provideContractView();
  }
}
