/*
 * Hands out the practice id stored in a GradeDetailModule. Each get reads it again from the module
 * and throws if it is null, since the provide method is not marked @Nullable. The static proxy
 * skips that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeDetailModule_ProvidePracticeIdFactory implements Factory<String> {
  private final GradeDetailModule module;

  public GradeDetailModule_ProvidePracticeIdFactory(GradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeDetailModule module) {
    return new GradeDetailModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link GradeDetailModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(GradeDetailModule instance) {
    return instance.providePracticeId();
  }
}
