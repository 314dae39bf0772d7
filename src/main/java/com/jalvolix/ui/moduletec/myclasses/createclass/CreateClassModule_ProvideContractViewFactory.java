/*
 * Wraps CreateClassModule.provideContractView in a Factory. get calls the module each time and
 * throws if the result is null, while proxyProvideContractView calls the module without that
 * check.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClassModule_ProvideContractViewFactory implements Factory<CreateClassContract.View> {
  private final CreateClassModule module;

  public CreateClassModule_ProvideContractViewFactory(CreateClassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateClassContract.View get() {
    // Null is refused because the provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateClassContract.View> create(CreateClassModule module) {
    return new CreateClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CreateClassModule#provideContractView()}. */
  public static CreateClassContract.View proxyProvideContractView(CreateClassModule instance) {
    return instance.provideContractView();
  }
}
