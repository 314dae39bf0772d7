/*
 * Dagger factory for the @Named("MemberId") string. Each get() asks the module and returns its
 * value, throwing NullPointerException with the given message if the module holds null.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvideMemberIdFactory implements Factory<String> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvideMemberIdFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideMemberId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<String> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvideMemberIdFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#provideMemberId()}. */
  public static String proxyProvideMemberId(PracticeAnswerDetailModule instance) {
    return instance.provideMemberId();
  }
}
