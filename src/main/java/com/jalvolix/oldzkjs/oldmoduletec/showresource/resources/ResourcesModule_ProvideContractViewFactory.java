/*
 * Dagger factory that asks a ResourcesModule for its view on each get call. A null result is
 * rejected with a NullPointerException carrying the given message.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvideContractViewFactory implements Factory<ResourcesContract.View> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideContractViewFactory(ResourcesModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourcesContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourcesContract.View> create(ResourcesModule module) {  
    return new ResourcesModule_ProvideContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static ResourcesContract.View proxyProvideContractView(ResourcesModule instance) {
    return instance.provideContractView();
  }
}
