/*
 * Creates MateEaxmPresenter instances for dependency injection, taking the view from the Provider
 * on each call to get. Each get builds a new presenter; newMateEaxmPresenter builds one directly
 * from a given view.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MateEaxmPresenter_Factory implements Factory<MateEaxmPresenter> {

  private final Provider<MateEaxmContract.View> viewProvider;

  public MateEaxmPresenter_Factory(Provider<MateEaxmContract.View> viewProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider fails at the
    // first get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MateEaxmPresenter get() {
    return new MateEaxmPresenter(viewProvider.get());
  }

  public static Factory<MateEaxmPresenter> create(
          Provider<MateEaxmContract.View> viewProvider) {

    return new MateEaxmPresenter_Factory(viewProvider);
  }

  /** Proxies {@link MateEaxmPresenter#MateEaxmPresenter(MateEaxmContract.View)}. */
  public static MateEaxmPresenter newMateEaxmPresenter(MateEaxmContract.View view) {
    return new MateEaxmPresenter(view);
  }
}
