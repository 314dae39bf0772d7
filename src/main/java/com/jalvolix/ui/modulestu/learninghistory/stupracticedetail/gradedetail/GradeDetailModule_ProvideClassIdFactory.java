/*
 * Supplies the class id from a GradeDetailModule on each get call, refusing a null value with an
 * exception that carries the quoted message. create builds the factory, and the static proxy reads
 * the module directly without the null check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeDetailModule_ProvideClassIdFactory implements Factory<String> {
  private final GradeDetailModule module;

  public GradeDetailModule_ProvideClassIdFactory(GradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeDetailModule module) {
    return new GradeDetailModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link GradeDetailModule#provideClassId()}. */
  public static String proxyProvideClassId(GradeDetailModule instance) {
    return instance.provideClassId();
  }
}
