/*
 * Exposes the module's practice id as a Dagger Factory for the presenter's constructor. The module
 * is held from construction, and each get() asks it again rather than caching. A null id fails
 * with NullPointerException, and the static proxy skips that null check.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvidePracticeIdFactory implements Factory<String> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvidePracticeIdFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(CorrectPracticeModule instance) {
    return instance.providePracticeId();
  }
}
