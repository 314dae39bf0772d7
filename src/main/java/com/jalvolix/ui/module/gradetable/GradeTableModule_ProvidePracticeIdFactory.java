/*
 * Wraps GradeTableModule.providePracticeId() as a Factory<String>; get() asks the module again on
 * each call, and create builds one factory per module.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvidePracticeIdFactory implements Factory<String> {

  private final GradeTableModule module;

  public GradeTableModule_ProvidePracticeIdFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null practice id from the module throws NullPointerException with this message before it
    // can reach the presenter.
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeTableModule module) {
    return new GradeTableModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link GradeTableModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(GradeTableModule instance) {
    return instance.providePracticeId();
  }
}
