/*
 * Dagger factory for the @Named("PracticePlanId") string. Each get() asks the module and returns
 * its value, throwing NullPointerException with the given message if the module was built with a
 * null plan id.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvidePracticePlanIdFactory implements Factory<String> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvidePracticePlanIdFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<String> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(PracticeAnswerDetailModule instance) {
    return instance.providePracticePlanId();
  }
}
