/*
 * Dagger factory that builds a MagicPenPresenter from a provider of the drawing screen's view.
 */
package com.jalvolix.ui.module.magicpen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagicPenPresenter_Factory implements Factory<MagicPenPresenter> {
  private final Provider<MagicPenContract.View> viewProvider;

  public MagicPenPresenter_Factory(Provider<MagicPenContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public MagicPenPresenter get() {  
    // Each call asks the provider for a view and constructs a new presenter, so nothing is cached
    // between calls.
    return new MagicPenPresenter(viewProvider.get());
  }

  public static Factory<MagicPenPresenter> create(Provider<MagicPenContract.View> viewProvider) {
    return new MagicPenPresenter_Factory(viewProvider);
  }

  /**
   * Builds a presenter straight from a view, with no provider involved.
   */
  public static MagicPenPresenter newMagicPenPresenter(MagicPenContract.View view) {  
    return new MagicPenPresenter(view);
  }
}
