/*
 * Supplies the "PracticePlanId" string from the module to the injection graph. get rejects null,
 * while the static proxy passes the module's value through unchecked.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPublishMaterialModule_ProvidePracticePlanIdFactory
    implements Factory<String> {
  private final EditPublishMaterialModule module;

  public EditPublishMaterialModule_ProvidePracticePlanIdFactory(EditPublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns the practicePlanId given to its constructor, so a null passed there fails
    // here when the presenter is built.
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(EditPublishMaterialModule module) {
    return new EditPublishMaterialModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link EditPublishMaterialModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(EditPublishMaterialModule instance) {
    return instance.providePracticePlanId();
  }
}
