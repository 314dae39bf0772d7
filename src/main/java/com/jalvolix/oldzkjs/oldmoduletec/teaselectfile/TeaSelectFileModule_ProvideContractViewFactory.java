/*
 * Dagger factory that gets the contract View from a TeaSelectFileModule. Each get() asks the
 * module again and rejects a null result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaSelectFileModule_ProvideContractViewFactory implements Factory<TeaSelectFileContract.View> {
  private final TeaSelectFileModule module;

  public TeaSelectFileModule_ProvideContractViewFactory(TeaSelectFileModule module) {
    // The assert runs only when assertions are enabled, so a null module may otherwise fail later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TeaSelectFileContract.View get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeaSelectFileContract.View> create(TeaSelectFileModule module) {
    return new TeaSelectFileModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeaSelectFileModule#provideContractView()}. */
  public static TeaSelectFileContract.View proxyProvideContractView(TeaSelectFileModule instance) {
    return instance.provideContractView();
  }
}
