/*
 * Wraps GradeTableModule.provideContractView() as a Factory for the presenter's view. get() asks
 * the module on each call, and the module always returns the same stored view, so every presenter
 * built from one module gets that one view.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvideContractViewFactory
    implements Factory<GradeTableContract.View> {

  private final GradeTableModule module;

  public GradeTableModule_ProvideContractViewFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public GradeTableContract.View get() {
    // A module constructed with a null view fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GradeTableContract.View> create(
      GradeTableModule module) {
    return new GradeTableModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link GradeTableModule#provideContractView()}. */
  public static GradeTableContract.View proxyProvideContractView(
      GradeTableModule instance) {
    return instance.provideContractView();
  }
}
