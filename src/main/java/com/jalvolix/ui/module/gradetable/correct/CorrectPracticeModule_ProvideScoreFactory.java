/*
 * Provides the module's score as a boxed Double so it fits the Factory type. get() rejects null,
 * and the presenter factory later unboxes the value into the presenter's double constructor
 * parameter. The static proxy returns a primitive double instead.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectPracticeModule_ProvideScoreFactory implements Factory<Double> {
  private final CorrectPracticeModule module;

  public CorrectPracticeModule_ProvideScoreFactory(CorrectPracticeModule module) {
    this.module = module;
  }

  @Override
  public Double get() {
    return Preconditions.checkNotNull(
        module.provideScore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Double> create(CorrectPracticeModule module) {
    return new CorrectPracticeModule_ProvideScoreFactory(module);
  }

  /** Proxies {@link CorrectPracticeModule#provideScore()}. */
  public static double proxyProvideScore(CorrectPracticeModule instance) {
    return instance.provideScore();
  }
}
