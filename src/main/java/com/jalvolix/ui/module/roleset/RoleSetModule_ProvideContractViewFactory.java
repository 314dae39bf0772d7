/*
 * Exposes RoleSetModule.provideContractView as a Dagger Factory. get() throws a
 * NullPointerException with a message if the module returns null. proxyProvideContractView calls
 * the module method directly, without that check.
 */
package com.jalvolix.ui.module.roleset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoleSetModule_ProvideContractViewFactory
    implements Factory<RoleSetContract.View> {
  private final RoleSetModule module;

  public RoleSetModule_ProvideContractViewFactory(RoleSetModule module) {
    this.module = module;
  }

  @Override
  public RoleSetContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoleSetContract.View> create(RoleSetModule module) {
    return new RoleSetModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link RoleSetModule#provideContractView()}. */
  public static RoleSetContract.View proxyProvideContractView(RoleSetModule instance) {
    return instance.provideContractView();
  }
}
