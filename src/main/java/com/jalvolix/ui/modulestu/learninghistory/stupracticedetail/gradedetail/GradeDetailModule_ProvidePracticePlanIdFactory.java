/*
 * Serves the practice plan id held by a GradeDetailModule as a Factory. get rereads the module on
 * every call and rejects null with the quoted message. create only wraps the module, and the proxy
 * returns the raw value unchecked.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeDetailModule_ProvidePracticePlanIdFactory implements Factory<String> {
  private final GradeDetailModule module;

  public GradeDetailModule_ProvidePracticePlanIdFactory(GradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeDetailModule module) {
    return new GradeDetailModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link GradeDetailModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(GradeDetailModule instance) {
    return instance.providePracticePlanId();
  }
}
