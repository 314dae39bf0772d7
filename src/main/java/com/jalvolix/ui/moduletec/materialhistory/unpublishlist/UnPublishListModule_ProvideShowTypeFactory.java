/*
 * Supplies the show-type string from UnPublishListModule to injection. get() calls the module on
 * every request and throws if the result is null, while create wraps the constructor and the
 * static proxy calls the same module method with no null check.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnPublishListModule_ProvideShowTypeFactory
    implements Factory<String> {
  private final UnPublishListModule module;

  public UnPublishListModule_ProvideShowTypeFactory(UnPublishListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UnPublishListModule module) {
    return new UnPublishListModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link UnPublishListModule#provideShowType()}. */
  public static String proxyProvideShowType(UnPublishListModule instance) {
    return instance.provideShowType();
  }
}
