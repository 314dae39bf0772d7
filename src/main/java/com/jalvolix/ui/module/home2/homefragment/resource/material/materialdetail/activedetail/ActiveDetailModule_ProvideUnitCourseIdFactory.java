/*
 * Exposes ActiveDetailModule's unit course id as a Factory<String>. get rejects a null id, which
 * is why the activity swaps a missing extra for an empty string.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveDetailModule_ProvideUnitCourseIdFactory implements Factory<String> {
  private final ActiveDetailModule module;

  public ActiveDetailModule_ProvideUnitCourseIdFactory(ActiveDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideUnitCourseId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ActiveDetailModule module) {
    return new ActiveDetailModule_ProvideUnitCourseIdFactory(module);
  }

  /**
   * Unlike get, this returns the id without checking it for null.
   */
  public static String proxyProvideUnitCourseId(ActiveDetailModule instance) {
    return instance.provideUnitCourseId();
  }
}
