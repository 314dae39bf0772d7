/*
 * Creates ReceptionPresenter instances for Dagger. Each get() fetches a view from the provider and
 * builds a new presenter around it.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class ReceptionPresenter_Factory implements Factory<ReceptionPresenter> {
  private final Provider<ReceptionContract.View> viewProvider;

  public ReceptionPresenter_Factory(Provider<ReceptionContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReceptionPresenter get() {
    return new ReceptionPresenter(viewProvider.get());
  }

  public static Factory<ReceptionPresenter> create(Provider<ReceptionContract.View> viewProvider) {
    return new ReceptionPresenter_Factory(viewProvider);
  }

  /** Proxies {@link ReceptionPresenter#ReceptionPresenter} */
  public static ReceptionPresenter newReceptionPresenter(ReceptionContract.View view) {
    // Skips the provider, so code outside this package can build a presenter from a view it
    // already holds even though the constructor is package-private.
    return new ReceptionPresenter(view);
  }
}
