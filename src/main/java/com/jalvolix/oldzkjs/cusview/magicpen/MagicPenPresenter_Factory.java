/*
 * Dagger factory for MagicPenPresenter: get builds a new presenter from the view provider's
 * current value on every call, so instances are not shared between callers.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagicPenPresenter_Factory implements Factory<MagicPenPresenter> {
  private final Provider<MagicPenContract.View> viewProvider;

  public MagicPenPresenter_Factory(Provider<MagicPenContract.View> viewProvider) {
    // The assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, inside get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MagicPenPresenter get() {
    return new MagicPenPresenter(
        viewProvider.get());
  }

  public static Factory<MagicPenPresenter> create(Provider<MagicPenContract.View> viewProvider) {
    return new MagicPenPresenter_Factory(viewProvider);
  }

  /** Proxies {@link MagicPenPresenter#MagicPenPresenter(MagicPenContract.View)}. */
  public static MagicPenPresenter newMagicPenPresenter(MagicPenContract.View view) {
    return new MagicPenPresenter(view);
  }
}
