/*
 * Dagger factory for WXEntryPresenter: get asks the view provider for a view and passes it to the
 * package-private constructor, while newWXEntryPresenter calls that same constructor with a view
 * supplied by the caller.
 */
package com.jalvolix.wxapi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  private final Provider<WXentryContract.View> viewProvider;

  public WXEntryPresenter_Factory(Provider<WXentryContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WXEntryPresenter get() {
    // Each call builds a new presenter, so no instance is cached here.
    return new WXEntryPresenter(viewProvider.get());
  }

  public static Factory<WXEntryPresenter> create(Provider<WXentryContract.View> viewProvider) {
    return new WXEntryPresenter_Factory(viewProvider);
  }

  /** Proxies {@link WXEntryPresenter#WXEntryPresenter} */
  public static WXEntryPresenter newWXEntryPresenter(WXentryContract.View view) {
    return new WXEntryPresenter(view);
  }
}
