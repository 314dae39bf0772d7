/*
 * Exposes PassWordModule.provideContractView as a Factory. get rejects a null result with
 * NullPointerException, while the static proxy calls the module directly with no null check.
 */
package com.jalvolix.ui.module.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassWordModule_ProvideContractViewFactory implements Factory<PassWordContract.View> {
  private final PassWordModule module;

  public PassWordModule_ProvideContractViewFactory(PassWordModule module) {
    this.module = module;
  }

  @Override
  public PassWordContract.View get() {
    // For example, a module built with a null view passes the builder, which checks only the
    // module itself, but fails here on the first get.
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassWordContract.View> create(PassWordModule module) {
    return new PassWordModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PassWordModule#provideContractView()}. */
  public static PassWordContract.View proxyProvideContractView(PassWordModule instance) {
    return instance.provideContractView();
  }
}
