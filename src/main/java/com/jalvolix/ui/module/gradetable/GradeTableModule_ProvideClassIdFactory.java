/*
 * Wraps GradeTableModule.provideClassId() as a Factory<String> for the dependency graph; get()
 * asks the module again on every call, and create builds one factory per module.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvideClassIdFactory implements Factory<String> {

  private final GradeTableModule module;

  public GradeTableModule_ProvideClassIdFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // If the module holds a null class id, this throws NullPointerException with the given message
    // instead of passing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeTableModule module) {
    return new GradeTableModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link GradeTableModule#provideClassId()}. */
  public static String proxyProvideClassId(GradeTableModule instance) {
    return instance.provideClassId();
  }
}
