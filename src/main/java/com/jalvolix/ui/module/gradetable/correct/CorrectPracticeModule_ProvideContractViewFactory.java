/*
 * Dagger factory that gives out the contract view stored in CorrectPracticeModule. get checks for
 * null on each call, and the static proxy reaches the module method without the check.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvideContractViewFactory
    implements Factory<CorrectPracticeContract.View> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvideContractViewFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public CorrectPracticeContract.View get() {
    // Fails with a NullPointerException if the module was built with a null view, so injection
    // stops before a presenter gets a missing view.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module on every call.
   */
  public static Factory<CorrectPracticeContract.View> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#provideContractView()}. */
  public static CorrectPracticeContract.View proxyProvideContractView(CorrectPracticeModule instance) {
    return instance.provideContractView();
  }
}
