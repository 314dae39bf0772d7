/*
 * Turns MyInfoModule's provideContractView into a Factory that the presenter factory pulls the
 * view from. get() calls the module on each request and throws a NullPointerException if the
 * module holds a null view. proxyProvideContractView returns the module's value without that
 * check.
 */
package com.jalvolix.ui.module.myinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoModule_ProvideContractViewFactory
    implements Factory<MyInfoContract.View> {
  private final MyInfoModule module;

  public MyInfoModule_ProvideContractViewFactory(MyInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyInfoContract.View> create(MyInfoModule module) {
    return new MyInfoModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link MyInfoModule#provideContractView()}. */
  public static MyInfoContract.View proxyProvideContractView(MyInfoModule instance) {
    return instance.provideContractView();
  }
}
