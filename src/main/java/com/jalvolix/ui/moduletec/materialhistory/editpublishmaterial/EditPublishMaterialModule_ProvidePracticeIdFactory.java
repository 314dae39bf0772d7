/*
 * Supplies the "PracticeId" string from the module to the injection graph. get rejects null, while
 * the static proxy returns whatever the module holds, null included.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPublishMaterialModule_ProvidePracticeIdFactory implements Factory<String> {
  private final EditPublishMaterialModule module;

  public EditPublishMaterialModule_ProvidePracticeIdFactory(EditPublishMaterialModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns the practiceId given to its constructor, so a null passed there shows up
    // as an exception here, at injection time.
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(EditPublishMaterialModule module) {
    return new EditPublishMaterialModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link EditPublishMaterialModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(EditPublishMaterialModule instance) {
    return instance.providePracticeId();
  }
}
