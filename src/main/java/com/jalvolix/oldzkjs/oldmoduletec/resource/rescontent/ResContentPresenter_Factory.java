/*
 * Creates a new ResContentPresenter on every get, pulling the view from the provider at that
 * moment. Nothing is cached, so two gets yield two presenters that share one view.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResContentPresenter_Factory implements Factory<ResContentPresenter> {
  private final Provider<ResContentContract.View> viewProvider;

  public ResContentPresenter_Factory(Provider<ResContentContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResContentPresenter get() {
    return new ResContentPresenter(viewProvider.get());
  }

  public static Factory<ResContentPresenter> create(Provider<ResContentContract.View> viewProvider) {
    return new ResContentPresenter_Factory(viewProvider);
  }

  /** Proxies {@link ResContentPresenter#ResContentPresenter(ResContentContract.View)}. */
  public static ResContentPresenter newResContentPresenter(ResContentContract.View view) {
    // Builds directly from a view without going through any provider.
    return new ResContentPresenter(view);
  }
}
