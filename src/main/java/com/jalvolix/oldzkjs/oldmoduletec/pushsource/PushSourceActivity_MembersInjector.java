/*
 * Sets PushSourceActivity's mPresenter field from a Provider, the step DaggerPushSourceComponent
 * runs in inject. create and the constructor store the provider, and injectMembers reads it once
 * per call. The static injectMPresenter does the same assignment for a given instance without the
 * null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSourceActivity_MembersInjector implements MembersInjector<PushSourceActivity> {
  private final Provider<PushSourcePresenter> mPresenterProvider;

  public PushSourceActivity_MembersInjector(Provider<PushSourcePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushSourceActivity> create(
      Provider<PushSourcePresenter> mPresenterProvider) {
    return new PushSourceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushSourceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider anew on each injection, so whatever it returns at that moment becomes the
    // activity's presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PushSourceActivity instance, Provider<PushSourcePresenter> mPresenterProvider) {
    // Unlike injectMembers, a null instance here surfaces as a plain NullPointerException from the
    // field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
