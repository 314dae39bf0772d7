/*
 * Dagger factory for the contract view. Each get() returns whatever view the module was
 * constructed with, so every caller receives that same instance, and a null view throws
 * NullPointerException.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeAnswerDetailModule_ProvideContractViewFactory implements Factory<PracticeAnswerDetailContract.View> {
  private final PracticeAnswerDetailModule module;

  public PracticeAnswerDetailModule_ProvideContractViewFactory(PracticeAnswerDetailModule module) {
    this.module = module;
  }

  @Override
  public PracticeAnswerDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; the proxy below calls the module directly
   * and skips the null check.
   */
  public static Factory<PracticeAnswerDetailContract.View> create(PracticeAnswerDetailModule module) {
    return new PracticeAnswerDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PracticeAnswerDetailModule#provideContractView()}. */
  public static PracticeAnswerDetailContract.View proxyProvideContractView(
      PracticeAnswerDetailModule instance) {
    return instance.provideContractView();
  }
}
