/*
 * Wraps ActiveDetailModule's view provider in a Factory. get throws with the given message if the
 * module holds a null view. The static proxy returns the view with no check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveDetailModule_ProvideContractViewFactory implements Factory<ActiveDetailContract.View> {
  private final ActiveDetailModule module;

  public ActiveDetailModule_ProvideContractViewFactory(ActiveDetailModule module) {
    this.module = module;
  }

  @Override
  public ActiveDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveDetailContract.View> create(ActiveDetailModule module) {
    return new ActiveDetailModule_ProvideContractViewFactory(module);
  }

  /**
   * This path skips the null check that get applies.
   */
  public static ActiveDetailContract.View proxyProvideContractView(ActiveDetailModule instance) {
    return instance.provideContractView();
  }
}
