/*
 * Exposes the module's publish type string as a provider. It feeds the presenter's type argument
 * in DaggerPublishMaterialComponent.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishMaterialModule_ProvideShowTypeFactory implements Factory<String> {
  private final PublishMaterialModule module;

  public PublishMaterialModule_ProvideShowTypeFactory(PublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null type fails here. The activity avoids this by defaulting an empty extra to Reading.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PublishMaterialModule module) {
    return new PublishMaterialModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link PublishMaterialModule#provideShowType()}. */
  public static String proxyProvideShowType(PublishMaterialModule instance) {
    // Returns the module's value as is, without the null check done in get().
    return instance.provideShowType();
  }
}
