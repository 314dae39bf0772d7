/*
 * Wraps MaterialDetailModule's view provider in a Factory. get throws with the given message when
 * the module holds a null view. The static proxy calls the module directly and skips that check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialDetailModule_ProvideContractViewFactory implements Factory<MaterialDetailContract.View> {
  private final MaterialDetailModule module;

  public MaterialDetailModule_ProvideContractViewFactory(MaterialDetailModule module) {
    this.module = module;
  }

  @Override
  public MaterialDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module, and the view is read from it again on each get call.
   */
  public static Factory<MaterialDetailContract.View> create(MaterialDetailModule module) {
    return new MaterialDetailModule_ProvideContractViewFactory(module);
  }

  public static MaterialDetailContract.View proxyProvideContractView(MaterialDetailModule instance) {
    return instance.provideContractView();
  }
}
