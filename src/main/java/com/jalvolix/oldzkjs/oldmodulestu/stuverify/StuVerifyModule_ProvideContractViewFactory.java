/*
 * Provider that asks StuVerifyModule for its view on every get; the component passes it into the
 * presenter factory.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuVerifyModule_ProvideContractViewFactory
    implements Factory<StuVerifyContract.View> {
  private final StuVerifyModule module;

  public StuVerifyModule_ProvideContractViewFactory(StuVerifyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StuVerifyContract.View get() {
    // A null view from the module, such as from a module built with null, throws
    // NullPointerException here with this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StuVerifyContract.View> create(StuVerifyModule module) {
    return new StuVerifyModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StuVerifyModule#provideContractView()}. */
  public static StuVerifyContract.View proxyProvideContractView(StuVerifyModule instance) {
    return instance.provideContractView();
  }
}
