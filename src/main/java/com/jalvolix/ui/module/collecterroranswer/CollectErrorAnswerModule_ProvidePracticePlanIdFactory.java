/*
 * Supplies the practice plan id binding by calling providePracticePlanId on the module. get()
 * rejects a null result with a NullPointerException, so a missing practicePlanId extra stops
 * presenter construction. The static proxy returns the value without that check.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectErrorAnswerModule_ProvidePracticePlanIdFactory
    implements Factory<String> {
  private final CollectErrorAnswerModule module;

  public CollectErrorAnswerModule_ProvidePracticePlanIdFactory(CollectErrorAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectErrorAnswerModule module) {
    return new CollectErrorAnswerModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link CollectErrorAnswerModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(CollectErrorAnswerModule instance) {
    return instance.providePracticePlanId();
  }
}
