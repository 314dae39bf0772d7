/*
 * Adapts StartClassModule.provideContractView to a factory. get calls the module each time and
 * throws a NullPointerException with the message below if the result is null.
 * proxyProvideContractView calls the module method without that check. create builds the factory
 * from the module the component was given.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartClassModule_ProvideContractViewFactory
    implements Factory<StartClassContract.View> {
  private final StartClassModule module;

  public StartClassModule_ProvideContractViewFactory(StartClassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StartClassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartClassContract.View> create(StartClassModule module) {
    return new StartClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StartClassModule#provideContractView()}. */
  public static StartClassContract.View proxyProvideContractView(StartClassModule instance) {
    return instance.provideContractView();
  }
}
