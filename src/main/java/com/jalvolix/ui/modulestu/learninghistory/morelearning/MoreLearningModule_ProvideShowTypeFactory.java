/*
 * Provides the show-type string. get returns the module's value and throws a NullPointerException
 * if it is null, which the activity avoids by defaulting an empty extra to the Reading type. The
 * static proxy returns the value unchecked.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreLearningModule_ProvideShowTypeFactory implements Factory<String> {
  private final MoreLearningModule module;

  public MoreLearningModule_ProvideShowTypeFactory(MoreLearningModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MoreLearningModule module) {
    return new MoreLearningModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link MoreLearningModule#provideShowType()}. */
  public static String proxyProvideShowType(MoreLearningModule instance) {
    return instance.provideShowType();
  }
}
