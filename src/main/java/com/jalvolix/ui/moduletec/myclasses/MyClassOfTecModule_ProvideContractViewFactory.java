/*
 * Dagger factory for the contract view: get asks MyClassOfTecModule for its stored view on every
 * call, and throws with the given message if that view is null.
 */
package com.jalvolix.ui.moduletec.myclasses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyClassOfTecModule_ProvideContractViewFactory implements Factory<MyClassOfTecContract.View> {
  private final MyClassOfTecModule module;

  public MyClassOfTecModule_ProvideContractViewFactory(MyClassOfTecModule module) {
    // This assert runs only when Java assertions are enabled; otherwise a null module is accepted
    // here.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyClassOfTecContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyClassOfTecContract.View> create(MyClassOfTecModule module) {
    return new MyClassOfTecModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MyClassOfTecModule#provideContractView()}. */
  public static MyClassOfTecContract.View proxyProvideContractView(MyClassOfTecModule instance) {
    return instance.provideContractView();
  }
}
