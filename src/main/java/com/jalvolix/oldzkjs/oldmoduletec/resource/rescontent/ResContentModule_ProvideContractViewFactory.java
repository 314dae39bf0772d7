/*
 * Adapts ResContentModule.provideContractView to a Factory. get calls the module each time and
 * rejects a null result. As a result, a module built with a null view fails at injection rather
 * than later.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResContentModule_ProvideContractViewFactory
    implements Factory<ResContentContract.View> {
  private final ResContentModule module;

  public ResContentModule_ProvideContractViewFactory(ResContentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResContentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResContentContract.View> create(ResContentModule module) {
    return new ResContentModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ResContentModule#provideContractView()}. */
  public static ResContentContract.View proxyProvideContractView(ResContentModule instance) {
    // Unlike get, this passes a null view through without a check.
    return instance.provideContractView();
  }
}
