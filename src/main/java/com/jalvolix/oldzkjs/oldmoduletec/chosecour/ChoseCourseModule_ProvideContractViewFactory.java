/*
 * Provides the contract view by asking the module on every get, and refuses a null result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoseCourseModule_ProvideContractViewFactory
    implements Factory<ChoseCourseContract.View> {
  private final ChoseCourseModule module;

  public ChoseCourseModule_ProvideContractViewFactory(ChoseCourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChoseCourseContract.View get() {
    // A null view from the module, such as one built with a null fragment, fails here with a
    // NullPointerException instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoseCourseContract.View> create(ChoseCourseModule module) {
    return new ChoseCourseModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ChoseCourseModule#provideContractView()}. */
  public static ChoseCourseContract.View proxyProvideContractView(ChoseCourseModule instance) {
    // Unlike get, this proxy returns the module's value without the null check.
    return instance.provideContractView();
  }
}
