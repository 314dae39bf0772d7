/*
 * Dagger factory that obtains the CoursePushContract.View from a CoursePushModule. get throws
 * NullPointerException with the given message when the module returns null. The static proxy calls
 * the module directly and skips that check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursePushModule_ProvideContractViewFactory implements Factory<CoursePushContract.View> {
  private final CoursePushModule module;

  public CoursePushModule_ProvideContractViewFactory(CoursePushModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CoursePushContract.View get() {
    // The check runs on every get, so a module built with a null view fails here rather than later
    // inside the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoursePushContract.View> create(CoursePushModule module) {
    return new CoursePushModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CoursePushModule#provideContractView()}. */
  public static CoursePushContract.View proxyProvideContractView(CoursePushModule instance) {
    return instance.provideContractView();
  }
}
