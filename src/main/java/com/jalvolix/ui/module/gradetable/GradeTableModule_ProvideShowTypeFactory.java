/*
 * Wraps GradeTableModule.provideShowType() as a Factory<String>; get() asks the module again on
 * each call, and create builds one factory per module.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvideShowTypeFactory implements Factory<String> {

  private final GradeTableModule module;

  public GradeTableModule_ProvideShowTypeFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null show type from the module throws NullPointerException with this message before it can
    // reach the presenter.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeTableModule module) {
    return new GradeTableModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link GradeTableModule#provideShowType()}. */
  public static String proxyProvideShowType(GradeTableModule instance) {
    return instance.provideShowType();
  }
}
