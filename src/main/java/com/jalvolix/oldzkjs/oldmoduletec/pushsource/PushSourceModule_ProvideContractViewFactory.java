/*
 * Supplies PushSourceContract.View to Dagger by delegating to a PushSourceModule, and get refuses
 * a null result. create builds the factory, while proxyProvideContractView calls the module method
 * directly without the null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushSourceModule_ProvideContractViewFactory
    implements Factory<PushSourceContract.View> {
  private final PushSourceModule module;

  public PushSourceModule_ProvideContractViewFactory(PushSourceModule module) {
    // The assert only runs when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PushSourceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushSourceContract.View> create(PushSourceModule module) {
    return new PushSourceModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PushSourceModule#provideContractView()}. */
  public static PushSourceContract.View proxyProvideContractView(PushSourceModule instance) {
    return instance.provideContractView();
  }
}
