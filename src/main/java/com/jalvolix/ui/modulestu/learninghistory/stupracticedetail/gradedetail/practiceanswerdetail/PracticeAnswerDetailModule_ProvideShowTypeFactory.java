/*
 * Dagger factory for the @Named("ShowType") string. Each get() asks the module and returns its
 * value, throwing NullPointerException with the given message if the module holds null.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvideShowTypeFactory implements Factory<String> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvideShowTypeFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<String> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#provideShowType()}. */
  public static String proxyProvideShowType(PracticeAnswerDetailModule instance) {
    return instance.provideShowType();
  }
}
