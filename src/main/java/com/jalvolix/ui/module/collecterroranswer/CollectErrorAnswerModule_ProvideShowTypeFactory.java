/*
 * Supplies the showType binding by calling provideShowType on the module. get() rejects a null
 * result with a NullPointerException, so a missing showType extra fails when the presenter is
 * built. The proxy method returns the raw value unchecked.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectErrorAnswerModule_ProvideShowTypeFactory implements Factory<String> {
  private final CollectErrorAnswerModule module;

  public CollectErrorAnswerModule_ProvideShowTypeFactory(CollectErrorAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectErrorAnswerModule module) {
    return new CollectErrorAnswerModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link CollectErrorAnswerModule#provideShowType()}. */
  public static String proxyProvideShowType(CollectErrorAnswerModule instance) {
    return instance.provideShowType();
  }
}
