/*
 * Dagger factory that asks MyClassModule for the contract view and refuses a null result.
 */
package com.jalvolix.ui.module.myclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyClassModule_ProvideContractViewFactory implements Factory<MyClassContract.View> {
  private final MyClassModule module;

  public MyClassModule_ProvideContractViewFactory(MyClassModule module) {  
    this.module = module;
  }

  @Override
  public MyClassContract.View get() {  
    // A null view from the module fails here with this message.
    return Preconditions.checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyClassContract.View> create(MyClassModule module) {  
    return new MyClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MyClassModule#provideContractView()}. */
  public static MyClassContract.View proxyProvideContractView(MyClassModule instance) {  
    // Returns the module's view directly, skipping the null check that get applies.
    return instance.provideContractView();
  }
}
