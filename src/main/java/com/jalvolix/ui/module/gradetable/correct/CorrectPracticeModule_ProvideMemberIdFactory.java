/*
 * Turns the module's member-id method into a Dagger Factory that the component can query on
 * demand. get() calls the module on every request and throws NullPointerException on a null id,
 * while the static proxy returns the module's value with no check.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvideMemberIdFactory implements Factory<String> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvideMemberIdFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideMemberId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvideMemberIdFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#provideMemberId()}. */
  public static String proxyProvideMemberId(CorrectPracticeModule instance) {
    return instance.provideMemberId();
  }
}
