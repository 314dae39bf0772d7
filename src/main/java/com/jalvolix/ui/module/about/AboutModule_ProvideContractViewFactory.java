/*
 * A Dagger factory for AboutContract.View that calls the held AboutModule on each get(). The
 * static proxy reaches the same module method without the null check.
 */
package com.jalvolix.ui.module.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideContractViewFactory
    implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideContractViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    // A module holding a null view makes get() throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.View> create(AboutModule module) {
    return new AboutModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link AboutModule#provideContractView()}. */
  public static AboutContract.View proxyProvideContractView(AboutModule instance) {
    return instance.provideContractView();
  }
}
