/*
 * Supplies the publish type string from PublishMaterialModule. Each get call reads the module's
 * stored value, and a null value fails here with a NullPointerException instead of reaching the
 * presenter.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishMaterialModule_ProvideShowTypeFactory implements Factory<String> {
  private final PublishMaterialModule module;

  public PublishMaterialModule_ProvideShowTypeFactory(PublishMaterialModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PublishMaterialModule module) {
    return new PublishMaterialModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link PublishMaterialModule#provideShowType()}. */
  public static String proxyProvideShowType(PublishMaterialModule instance) {
    return instance.provideShowType();
  }
}
