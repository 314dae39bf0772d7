/*
 * Supplies MaterialsContract.View to Dagger by calling MaterialsModule.provideContractView and
 * rejecting a null result. The static proxy method makes the same module call without that null
 * check.
 */
package com.jalvolix.ui.module.materials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialsModule_ProvideContractViewFactory
    implements Factory<MaterialsContract.View> {
  private final MaterialsModule module;

  public MaterialsModule_ProvideContractViewFactory(MaterialsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MaterialsContract.View get() {
    // A null from the module becomes a NullPointerException here, so a consumer such as the
    // presenter constructor never receives a null view through this factory.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaterialsContract.View> create(MaterialsModule module) {
    return new MaterialsModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MaterialsModule#provideContractView()}. */
  public static MaterialsContract.View proxyProvideContractView(MaterialsModule instance) {
    // Unlike get, this passes a null result through unchecked.
    return instance.provideContractView();
  }
}
