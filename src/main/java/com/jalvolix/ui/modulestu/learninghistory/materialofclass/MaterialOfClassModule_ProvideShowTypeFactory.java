/*
 * Hands out the module's show type as an injectable String. It fails with a NullPointerException
 * instead of returning null, as when the Intent had no show type extra.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialOfClassModule_ProvideShowTypeFactory implements Factory<String> {
  private final MaterialOfClassModule module;

  public MaterialOfClassModule_ProvideShowTypeFactory(MaterialOfClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MaterialOfClassModule module) {  
    return new MaterialOfClassModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link MaterialOfClassModule#provideShowType()}. */
  public static String proxyProvideShowType(MaterialOfClassModule instance) {
    // Skips the null check that get() applies.
    return instance.provideShowType();
  }
}
