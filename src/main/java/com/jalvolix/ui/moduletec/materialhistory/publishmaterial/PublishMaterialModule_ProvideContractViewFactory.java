/*
 * Exposes the module's stored view as a provider. DaggerPublishMaterialComponent uses it for the
 * presenter's view argument, and each get() reads the module again.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishMaterialModule_ProvideContractViewFactory implements Factory<PublishMaterialContract.View> {
  private final PublishMaterialModule module;

  public PublishMaterialModule_ProvideContractViewFactory(PublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public PublishMaterialContract.View get() {
    // If the module holds a null view, this fails with NullPointerException when the presenter is
    // built.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishMaterialContract.View> create(PublishMaterialModule module) {
    return new PublishMaterialModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PublishMaterialModule#provideContractView()}. */
  public static PublishMaterialContract.View proxyProvideContractView(PublishMaterialModule instance) {
    // Calls the module method directly, without the null check done in get().
    return instance.provideContractView();
  }
}
