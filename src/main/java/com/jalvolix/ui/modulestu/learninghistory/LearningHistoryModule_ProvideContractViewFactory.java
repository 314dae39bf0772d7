/*
 * Adapts LearningHistoryModule.provideContractView to Dagger's Factory interface. Each get call
 * asks the module again, and the module returns the same view it was built with.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningHistoryModule_ProvideContractViewFactory implements Factory<LearningHistoryContract.View> {
  private final LearningHistoryModule module;

  public LearningHistoryModule_ProvideContractViewFactory(LearningHistoryModule module) {
    this.module = module;
  }

  @Override
  public LearningHistoryContract.View get() {  
    // A null from the module becomes a NullPointerException with this message here, so a null view
    // is never injected.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearningHistoryContract.View> create(LearningHistoryModule module) {
    return new LearningHistoryModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link LearningHistoryModule#provideContractView()}. */
  public static LearningHistoryContract.View proxyProvideContractView(LearningHistoryModule instance) {
    return instance.provideContractView();
  }
}
