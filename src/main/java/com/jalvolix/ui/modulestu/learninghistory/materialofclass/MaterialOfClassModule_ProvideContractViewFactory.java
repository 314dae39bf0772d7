/*
 * Hands out the module's contract View, which is the fragment given when the module was built. It
 * fails with a NullPointerException if the module holds null.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialOfClassModule_ProvideContractViewFactory implements Factory<MaterialOfClassContract.View> {
  private final MaterialOfClassModule module;

  public MaterialOfClassModule_ProvideContractViewFactory(MaterialOfClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MaterialOfClassContract.View get() {  
    // Each get() asks the module again; the module returns the same stored view, so every consumer
    // shares one fragment.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaterialOfClassContract.View> create(MaterialOfClassModule module) {  
    return new MaterialOfClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MaterialOfClassModule#provideContractView()}. */
  public static MaterialOfClassContract.View proxyProvideContractView(MaterialOfClassModule instance) {
    // No null check here, unlike get().
    return instance.provideContractView();
  }
}
