/*
 * Hands out the module's contract view for injection. Through get, a null view fails at once with
 * a NullPointerException; the static proxy returns the module's value without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PTalkGradeDetailModule_ProvideContractViewFactory implements Factory<P2PTalkGradeDetailContract.View> {
  private final P2PTalkGradeDetailModule module;

  public P2PTalkGradeDetailModule_ProvideContractViewFactory(P2PTalkGradeDetailModule module) {
    this.module = module;
  }

  @Override
  public P2PTalkGradeDetailContract.View get() {
    // A null from the module throws a NullPointerException with this message instead of giving the
    // presenter a null view.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<P2PTalkGradeDetailContract.View> create(P2PTalkGradeDetailModule module) {
    return new P2PTalkGradeDetailModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link P2PTalkGradeDetailModule#provideContractView()}. */
  public static P2PTalkGradeDetailContract.View proxyProvideContractView(
      P2PTalkGradeDetailModule instance) {
    return instance.provideContractView();
  }
}
