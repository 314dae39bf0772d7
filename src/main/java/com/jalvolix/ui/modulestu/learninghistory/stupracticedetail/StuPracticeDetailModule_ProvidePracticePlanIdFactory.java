/*
 * Serves the @Named PracticePlanId binding from StuPracticeDetailModule and refuses a null result.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供注解依赖
 */
public final class StuPracticeDetailModule_ProvidePracticePlanIdFactory
    implements Factory<String> {
  private final StuPracticeDetailModule module;

  public StuPracticeDetailModule_ProvidePracticePlanIdFactory(StuPracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null id throws a NullPointerException with this message; the activity replaces a missing
    // extra with an empty string first, so this check passes in that case.
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(StuPracticeDetailModule module) {
    return new StuPracticeDetailModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link StuPracticeDetailModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(StuPracticeDetailModule instance) {
    return instance.providePracticePlanId();
  }
}
