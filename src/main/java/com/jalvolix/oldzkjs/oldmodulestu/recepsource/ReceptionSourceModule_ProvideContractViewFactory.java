/*
 * Adapts the module's provideContractView into a Factory. get asks the module on every call and
 * rejects a null result, while the static proxy calls the module directly without that check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceptionSourceModule_ProvideContractViewFactory implements Factory<ReceptionSourceContract.View> {
  private final ReceptionSourceModule module;

  public ReceptionSourceModule_ProvideContractViewFactory(ReceptionSourceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReceptionSourceContract.View get() {  
    // A module built with a null view makes this throw a NullPointerException with the message
    // below, at the moment a presenter is requested.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceptionSourceContract.View> create(ReceptionSourceModule module) {
    return new ReceptionSourceModule_ProvideContractViewFactory(module);
  }

  public static ReceptionSourceContract.View proxyProvideContractView(ReceptionSourceModule instance) {
    return instance.provideContractView();
  }
}
