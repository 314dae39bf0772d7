/*
 * Adapts LearningHistoryModule.provideShowType to a Factory of String, calling the module again on
 * every get.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningHistoryModule_ProvideShowTypeFactory implements Factory<String> {
  private final LearningHistoryModule module;

  public LearningHistoryModule_ProvideShowTypeFactory(LearningHistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    // A null show type throws here, so the presenter's constructor never receives null through
    // this factory.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(LearningHistoryModule module) {
    return new LearningHistoryModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link LearningHistoryModule#provideShowType()}. */
  public static String proxyProvideShowType(LearningHistoryModule instance) {
    return instance.provideShowType();
  }
}
