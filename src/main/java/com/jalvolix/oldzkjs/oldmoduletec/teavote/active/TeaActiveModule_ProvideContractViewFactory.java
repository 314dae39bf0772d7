/*
 * Dagger factory that supplies TeaActiveContract.View by asking a TeaActiveModule, and refuses a
 * null result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaActiveModule_ProvideContractViewFactory implements Factory<TeaActiveContract.View> {
  private final TeaActiveModule module;

  public TeaActiveModule_ProvideContractViewFactory(TeaActiveModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later,
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TeaActiveContract.View get() {
    // Null from the module becomes a NullPointerException with this message, because the provider
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeaActiveContract.View> create(TeaActiveModule module) {
    return new TeaActiveModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeaActiveModule#provideContractView()}. */
  public static TeaActiveContract.View proxyProvideContractView(TeaActiveModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideContractView();
  }
}
