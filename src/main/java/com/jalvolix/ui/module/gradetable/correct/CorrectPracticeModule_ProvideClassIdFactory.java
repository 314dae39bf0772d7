/*
 * Dagger factory that hands out CorrectPracticeModule's class id String each time get is called.
 * get refuses a null id, and the static proxy calls the module directly without that check.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvideClassIdFactory implements Factory<String> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvideClassIdFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null class id given to the module's constructor makes this throw a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives no cached instance; each call wraps the module in a new factory.
   */
  public static Factory<String> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#provideClassId()}. */
  public static String proxyProvideClassId(CorrectPracticeModule instance) {
    return instance.provideClassId();
  }
}
