/*
 * Dagger factory for the @Named("PracticeId") string. Each get() asks the module and returns its
 * value, throwing NullPointerException with the given message if the module was built with a null
 * id.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvidePracticeIdFactory implements Factory<String> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvidePracticeIdFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<String> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(PracticeAnswerDetailModule instance) {
    return instance.providePracticeId();
  }
}
