/*
 * Supplies the "ShowType" string from the module to the injection graph. get rejects null, while
 * the static proxy returns the module value unchecked.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPublishMaterialModule_ProvideShowTypeFactory implements Factory<String> {
  private final EditPublishMaterialModule module;

  public EditPublishMaterialModule_ProvideShowTypeFactory(EditPublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns the showType given to its constructor, so a null passed there fails here
    // rather than reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(EditPublishMaterialModule module) {
    return new EditPublishMaterialModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link EditPublishMaterialModule#provideShowType()}. */
  public static String proxyProvideShowType(EditPublishMaterialModule instance) {
    return instance.provideShowType();
  }
}
