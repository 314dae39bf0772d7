/*
 * A Dagger factory that supplies Sample2Contract.View by asking the held Sample2Module each time
 * get() is called. The static proxy calls the module method directly, with no null check.
 */
package com.jalvolix.sample;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Sample2Module_ProvideContractViewFactory
    implements Factory<Sample2Contract.View> {
  private final Sample2Module module;

  public Sample2Module_ProvideContractViewFactory(Sample2Module module) {
    this.module = module;
  }

  @Override
  public Sample2Contract.View get() {
    // If the module was built with a null view, get() throws a NullPointerException with this
    // message instead of passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Sample2Contract.View> create(Sample2Module module) {
    return new Sample2Module_ProvideContractViewFactory(module);
  }

  /** Proxies {@link Sample2Module#provideContractView()}. */
  public static Sample2Contract.View proxyProvideContractView(Sample2Module instance) {
    return instance.provideContractView();
  }
}
