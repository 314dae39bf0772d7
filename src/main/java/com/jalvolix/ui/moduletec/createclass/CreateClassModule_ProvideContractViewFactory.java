/*
 * Factory for CreateClassModule.provideContractView. get asks the module on every call and rejects
 * a null view with a NullPointerException carrying the quoted message. proxyProvideContractView
 * returns the module's value without that check.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClassModule_ProvideContractViewFactory implements Factory<CreateClassContract.View> {
  private final CreateClassModule module;

  public CreateClassModule_ProvideContractViewFactory(CreateClassModule module) {
    this.module = module;
  }

  @Override
  public CreateClassContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps a reference to the module, so any later call to get returns whatever view the module
   * holds at that time.
   */
  public static Factory<CreateClassContract.View> create(CreateClassModule module) {
    return new CreateClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CreateClassModule#provideContractView()}. */
  public static CreateClassContract.View proxyProvideContractView(CreateClassModule instance) {
    return instance.provideContractView();
  }
}
