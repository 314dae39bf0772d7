/*
 * Supplies the show-type string from MaterialHistoryModule.provideShowType in the same two ways:
 * get throws on a null result, while the static proxy returns whatever the module gives.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialHistoryModule_ProvideShowTypeFactory implements Factory<String> {

  private final MaterialHistoryModule module;

  public MaterialHistoryModule_ProvideShowTypeFactory(MaterialHistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions
        .checkNotNull(module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MaterialHistoryModule module) {
    return new MaterialHistoryModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link MaterialHistoryModule#provideShowType()}. */
  public static String proxyProvideShowType(MaterialHistoryModule instance) {
    // Unlike get, this applies no null check, so a null show type passes straight through to the
    // caller.
    return instance.provideShowType();
  }
}
