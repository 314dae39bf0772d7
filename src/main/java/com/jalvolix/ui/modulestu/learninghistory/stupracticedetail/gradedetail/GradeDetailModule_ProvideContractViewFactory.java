/*
 * Supplies the screen's contract view from a GradeDetailModule. get asks the module on every call
 * and turns a null result into a NullPointerException with the quoted message. create wraps a
 * module, and the static proxy calls the module with no null check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeDetailModule_ProvideContractViewFactory
    implements Factory<GradeDetailContract.View> {
  private final GradeDetailModule module;

  public GradeDetailModule_ProvideContractViewFactory(GradeDetailModule module) {
    this.module = module;
  }

  @Override
  public GradeDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GradeDetailContract.View> create(GradeDetailModule module) {
    return new GradeDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link GradeDetailModule#provideContractView()}. */
  public static GradeDetailContract.View proxyProvideContractView(GradeDetailModule instance) {
    return instance.provideContractView();
  }
}
