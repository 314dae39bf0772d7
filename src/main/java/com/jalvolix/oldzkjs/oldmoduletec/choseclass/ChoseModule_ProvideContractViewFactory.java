/*
 * Turns ChoseModule's provideContractView into a Factory the component can use; get rejects a null
 * view with a NullPointerException, while the static proxy calls the module directly without that
 * check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoseModule_ProvideContractViewFactory implements Factory<ChoseClassContract.View> {
  private final ChoseModule module;

  public ChoseModule_ProvideContractViewFactory(ChoseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChoseClassContract.View get() {  
    // The view is read from the module on each call.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoseClassContract.View> create(ChoseModule module) {  
    return new ChoseModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ChoseModule#provideContractView()}. */
  public static ChoseClassContract.View proxyProvideContractView(ChoseModule instance) {  
    return instance.provideContractView();
  }
}
