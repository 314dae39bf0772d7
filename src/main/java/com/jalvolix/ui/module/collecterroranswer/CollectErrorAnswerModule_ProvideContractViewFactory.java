/*
 * Supplies the contract view binding from one module instance, so every get() returns the fragment
 * stored when the module was constructed. A null view is rejected with a NullPointerException
 * carrying the message below. The proxy method skips that check and returns whatever the module
 * holds.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectErrorAnswerModule_ProvideContractViewFactory
    implements Factory<CollectErrorAnswerContract.View> {
  private final CollectErrorAnswerModule module;

  public CollectErrorAnswerModule_ProvideContractViewFactory(CollectErrorAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectErrorAnswerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectErrorAnswerContract.View> create(CollectErrorAnswerModule module) {
    return new CollectErrorAnswerModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CollectErrorAnswerModule#provideContractView()}. */
  public static CollectErrorAnswerContract.View proxyProvideContractView(
      CollectErrorAnswerModule instance) {
    return instance.provideContractView();
  }
}
