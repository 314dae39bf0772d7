/*
 * Hands out the module's class id as an injectable String. It fails with a NullPointerException
 * instead of returning null, as when the activity's Intent carried no class id extra.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialOfClassModule_ProvideClassIdFactory implements Factory<String> {
  private final MaterialOfClassModule module;

  public MaterialOfClassModule_ProvideClassIdFactory(MaterialOfClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MaterialOfClassModule module) {  
    return new MaterialOfClassModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link MaterialOfClassModule#provideClassId()}. */
  public static String proxyProvideClassId(MaterialOfClassModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideClassId();
  }
}
