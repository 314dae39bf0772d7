/*
 * Provides the contract view. get reads MoreLearningModule.provideContractView on every call and
 * throws a NullPointerException with a fixed message if the module holds a null view. The static
 * proxy calls the module directly without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreLearningModule_ProvideContractViewFactory
    implements Factory<MoreLearningContract.View> {
  private final MoreLearningModule module;

  public MoreLearningModule_ProvideContractViewFactory(MoreLearningModule module) {
    this.module = module;
  }

  @Override
  public MoreLearningContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component obtains this factory through create and passes it to the presenter factory as
   * the view provider.
   */
  public static Factory<MoreLearningContract.View> create(MoreLearningModule module) {
    return new MoreLearningModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MoreLearningModule#provideContractView()}. */
  public static MoreLearningContract.View proxyProvideContractView(MoreLearningModule instance) {
    return instance.provideContractView();
  }
}
