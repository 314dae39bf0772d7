/*
 * Wraps GradeTableModule.providePracticePlanId() as a Factory<String>; get() asks the module again
 * on each call, and create builds one factory per module.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvidePracticePlanIdFactory implements Factory<String> {

  private final GradeTableModule module;

  public GradeTableModule_ProvidePracticePlanIdFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null practice plan id from the module throws NullPointerException with this message before
    // it can reach the presenter.
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeTableModule module) {
    return new GradeTableModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link GradeTableModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(GradeTableModule instance) {
    return instance.providePracticePlanId();
  }
}
