/*
 * Exposes the module's view binding as a factory. get rejects a null view, while the static proxy
 * calls the module without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2MTalkGradeModule_ProvideContractViewFactory implements Factory<P2MTalkGradeContract.View> {
  private final P2MTalkGradeModule module;

  public P2MTalkGradeModule_ProvideContractViewFactory(P2MTalkGradeModule module) {
    this.module = module;
  }

  @Override
  public P2MTalkGradeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this once while it initializes its providers.
   */
  public static Factory<P2MTalkGradeContract.View> create(P2MTalkGradeModule module) {
    return new P2MTalkGradeModule_ProvideContractViewFactory(module);
  }

  public static P2MTalkGradeContract.View proxyProvideContractView(P2MTalkGradeModule instance) {
    return instance.provideContractView();
  }
}
