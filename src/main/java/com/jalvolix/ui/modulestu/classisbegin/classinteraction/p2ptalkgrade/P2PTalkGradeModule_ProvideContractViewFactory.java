/*
 * Supplies the contract view held by P2PTalkGradeModule to the injection graph. create wraps a
 * module, and each get call asks the module again and throws if it returns null. The static proxy
 * calls the same module method without that null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PTalkGradeModule_ProvideContractViewFactory implements Factory<P2PTalkGradeContract.View> {
  private final P2PTalkGradeModule module;

  public P2PTalkGradeModule_ProvideContractViewFactory(P2PTalkGradeModule module) {
    this.module = module;
  }

  @Override
  public P2PTalkGradeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<P2PTalkGradeContract.View> create(P2PTalkGradeModule module) {
    return new P2PTalkGradeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link P2PTalkGradeModule#provideContractView()}. */
  public static P2PTalkGradeContract.View proxyProvideContractView(P2PTalkGradeModule instance) {
    return instance.provideContractView();
  }
}
