/*
 * Supplies the practice plan id from the module through a Dagger Factory. create() and the
 * constructor only store the module, and the id is read on each get(), which rejects null with
 * NullPointerException. The static proxy passes the module's result straight through.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvidePracticePlanIdFactory implements Factory<String> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvidePracticePlanIdFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(CorrectPracticeModule instance) {
    return instance.providePracticePlanId();
  }
}
