/*
 * Supplies the practice detail view for injection by calling provideContractView on the module
 * given at construction. get rejects a null result with a NullPointerException carrying the
 * non-@Nullable message, so the view must reach the module non-null; proxyProvideContractView
 * calls the module directly without that check, and create is a static shorthand for the
 * constructor.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeDetailModule_ProvideContractViewFactory
    implements Factory<PracticeDetailContract.View> {
  private final PracticeDetailModule module;

  public PracticeDetailModule_ProvideContractViewFactory(PracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public PracticeDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PracticeDetailContract.View> create(PracticeDetailModule module) {
    return new PracticeDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PracticeDetailModule#provideContractView()}. */
  public static PracticeDetailContract.View proxyProvideContractView(PracticeDetailModule instance) {
    return instance.provideContractView();
  }
}
