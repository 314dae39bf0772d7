/*
 * Supplies the class id binding by calling provideClassId on the module. get() rejects a null
 * result with a NullPointerException, so a missing classId extra fails when the presenter is
 * built. The proxy method returns the raw value without that check.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectErrorAnswerModule_ProvideClassIdFactory implements Factory<String> {
  private final CollectErrorAnswerModule module;

  public CollectErrorAnswerModule_ProvideClassIdFactory(CollectErrorAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectErrorAnswerModule module) {
    return new CollectErrorAnswerModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link CollectErrorAnswerModule#provideClassId()}. */
  public static String proxyProvideClassId(CollectErrorAnswerModule instance) {
    return instance.provideClassId();
  }
}
