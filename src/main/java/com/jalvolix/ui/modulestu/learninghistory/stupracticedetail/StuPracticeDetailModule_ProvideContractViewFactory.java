/*
 * Serves the contract view binding by reading it from StuPracticeDetailModule. A null result is
 * rejected, so the module must be built with a real view, which in this screen is the practice
 * detail fragment created just before the component.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuPracticeDetailModule_ProvideContractViewFactory
    implements Factory<StuPracticeDetailContract.View> {
  private final StuPracticeDetailModule module;

  public StuPracticeDetailModule_ProvideContractViewFactory(StuPracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public StuPracticeDetailContract.View get() {
    // A null view throws a NullPointerException carrying this message instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StuPracticeDetailContract.View> create(StuPracticeDetailModule module) {
    return new StuPracticeDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StuPracticeDetailModule#provideContractView()}. */
  public static StuPracticeDetailContract.View proxyProvideContractView(
      StuPracticeDetailModule instance) {
    return instance.provideContractView();
  }
}
