/*
 * Supplies the practice id binding by calling providePracticeId on the module. get() turns a null
 * result into a NullPointerException, so a missing practiceId extra surfaces when the presenter is
 * built. The proxy returns the value unchecked.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectErrorAnswerModule_ProvidePracticeIdFactory implements Factory<String> {
  private final CollectErrorAnswerModule module;

  public CollectErrorAnswerModule_ProvidePracticeIdFactory(CollectErrorAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectErrorAnswerModule module) {
    return new CollectErrorAnswerModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link CollectErrorAnswerModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(CollectErrorAnswerModule instance) {
    return instance.providePracticeId();
  }
}
