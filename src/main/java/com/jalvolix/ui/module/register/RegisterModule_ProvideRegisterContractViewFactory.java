/*
 * Wraps RegisterModule.provideRegisterContractView as a Factory for the presenter's view
 * dependency. get asks the module on each call and rejects null with a NullPointerException, so a
 * module built with a null view fails when the presenter is created. The static proxy returns the
 * module's value unchecked.
 */
package com.jalvolix.ui.module.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterContractViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRegisterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterContractViewFactory(module);
  }

  /** Proxies {@link RegisterModule#provideRegisterContractView()}. */
  public static RegisterContract.View proxyProvideRegisterContractView(RegisterModule instance) {
    return instance.provideRegisterContractView();
  }
}
