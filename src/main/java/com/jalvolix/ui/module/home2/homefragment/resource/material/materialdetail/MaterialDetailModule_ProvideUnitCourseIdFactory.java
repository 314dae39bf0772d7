/*
 * Exposes MaterialDetailModule's unit course id as a Factory<String>. get throws when the module's
 * id is null. The static proxy returns the id unchecked, so it can pass a null through.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialDetailModule_ProvideUnitCourseIdFactory implements Factory<String> {
  private final MaterialDetailModule module;

  public MaterialDetailModule_ProvideUnitCourseIdFactory(MaterialDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideUnitCourseId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MaterialDetailModule module) {
    return new MaterialDetailModule_ProvideUnitCourseIdFactory(module);
  }

  /**
   * Unlike get, this path lets a null id through.
   */
  public static String proxyProvideUnitCourseId(MaterialDetailModule instance) {
    return instance.provideUnitCourseId();
  }
}
