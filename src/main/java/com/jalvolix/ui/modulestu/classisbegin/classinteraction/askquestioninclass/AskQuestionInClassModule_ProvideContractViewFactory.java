/*
 * Dagger factory for the contract View binding. get asks the module for its view and rejects a
 * null result with a NullPointerException carrying the message below. create wraps a module in a
 * new factory, and the static proxy calls the module directly without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskQuestionInClassModule_ProvideContractViewFactory
    implements Factory<AskQuestionInClassContract.View> {
  private final AskQuestionInClassModule module;

  public AskQuestionInClassModule_ProvideContractViewFactory(AskQuestionInClassModule module) {
    this.module = module;
  }

  @Override
  public AskQuestionInClassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AskQuestionInClassContract.View> create(AskQuestionInClassModule module) {
    return new AskQuestionInClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link AskQuestionInClassModule#provideContractView()}. */
  public static AskQuestionInClassContract.View proxyProvideContractView(
      AskQuestionInClassModule instance) {
    return instance.provideContractView();
  }
}
