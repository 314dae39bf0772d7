/*
 * Supplies the contract view from PublishMaterialModule on demand. Each get call asks the module
 * again, and a null result throws a NullPointerException carrying the given message. The static
 * proxy calls the module directly, without that check.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishMaterialModule_ProvideContractViewFactory
        implements Factory<PublishMaterialContract.View> {
  private final PublishMaterialModule module;

  public PublishMaterialModule_ProvideContractViewFactory(PublishMaterialModule module) {
    // This check runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishMaterialContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishMaterialContract.View> create(PublishMaterialModule module) {
    return new PublishMaterialModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PublishMaterialModule#provideContractView()}. */
  public static PublishMaterialContract.View proxyProvideContractView(
      PublishMaterialModule instance) {
    return instance.provideContractView();
  }
}
