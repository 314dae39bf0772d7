/*
 * Supplies the contract view held by StuAfterClassModule. get asks the module on every call, and a
 * null result fails with a NullPointerException carrying the given message, while the static proxy
 * returns the module's value without that check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuAfterClassModule_ProvideContractViewFactory implements Factory<StuAfterClassContract.View> {
  private final StuAfterClassModule module;

  public StuAfterClassModule_ProvideContractViewFactory(StuAfterClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public StuAfterClassContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StuAfterClassContract.View> create(StuAfterClassModule module) {  
    return new StuAfterClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StuAfterClassModule#provideContractView()}. */
  public static StuAfterClassContract.View proxyProvideContractView(StuAfterClassModule instance) {
    return instance.provideContractView();
  }
}
