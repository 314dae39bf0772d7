/*
 * Supplies the module's view on each get and throws NullPointerException if the module returns
 * null, since the binding is not marked nullable. The static proxy calls the module directly
 * without that check, and create wraps a module in a new factory.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowResourcesModule_ProvideContractViewFactory
    implements Factory<ShowResourcesContract.View> {
  private final ShowResourcesModule module;

  public ShowResourcesModule_ProvideContractViewFactory(ShowResourcesModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later, when
    // get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public ShowResourcesContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowResourcesContract.View> create(ShowResourcesModule module) {
    return new ShowResourcesModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ShowResourcesModule#provideContractView()}. */
  public static ShowResourcesContract.View proxyProvideContractView(ShowResourcesModule instance) {
    return instance.provideContractView();
  }
}
