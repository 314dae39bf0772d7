/*
 * Dagger factory for the @Named("PracticeChapterId") string. Each get() asks the module and
 * returns its value, throwing NullPointerException with the given message if the module was built
 * with a null chapter id.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvidePracticeChapterIdFactory implements Factory<String> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvidePracticeChapterIdFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeChapterId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<String> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvidePracticeChapterIdFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#providePracticeChapterId()}. */
  public static String proxyProvidePracticeChapterId(PracticeAnswerDetailModule instance) {
    return instance.providePracticeChapterId();
  }
}
