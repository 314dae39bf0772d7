/*
 * Exposes the module's view as a provider for the presenter factory. get() reads the module on
 * every call and throws NullPointerException with a message if the view is null. A screen whose
 * module was built without its fragment therefore fails at injection rather than later.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnSubmitStuListModule_ProvideContractViewFactory
    implements Factory<UnSubmitStuListContract.View> {
  private final UnSubmitStuListModule module;

  public UnSubmitStuListModule_ProvideContractViewFactory(UnSubmitStuListModule module) {
    this.module = module;
  }

  @Override
  public UnSubmitStuListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnSubmitStuListContract.View> create(UnSubmitStuListModule module) {
    return new UnSubmitStuListModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link UnSubmitStuListModule#provideContractView()}. */
  public static UnSubmitStuListContract.View proxyProvideContractView(
      UnSubmitStuListModule instance) {
    // Direct call with no null check, so a null view is returned as is.
    return instance.provideContractView();
  }
}
