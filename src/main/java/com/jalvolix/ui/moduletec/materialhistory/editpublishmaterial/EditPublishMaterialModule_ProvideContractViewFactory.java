/*
 * Dagger factory that returns the module's contract view on each get and refuses null. create
 * wraps a module, and the static proxy calls the module method directly without the null check.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPublishMaterialModule_ProvideContractViewFactory implements Factory<EditPublishMaterialContract.View> {
  private final EditPublishMaterialModule module;

  public EditPublishMaterialModule_ProvideContractViewFactory(EditPublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public EditPublishMaterialContract.View get() {
    // A null from the module throws here with this message, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditPublishMaterialContract.View> create(EditPublishMaterialModule module) {
    return new EditPublishMaterialModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link EditPublishMaterialModule#provideContractView()}. */
  public static EditPublishMaterialContract.View proxyProvideContractView(EditPublishMaterialModule instance) {
    return instance.provideContractView();
  }
}
