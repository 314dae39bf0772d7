/*
 * Sets MessAgeActivity's injected presenter field from a provider. injectMembers rejects a null
 * activity, while the static injectMPresenter does the same assignment without that check.
 */
package com.jalvolix.ui.module.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessAgeActivity_MembersInjector implements MembersInjector<MessAgeActivity> {
  private final Provider<MessAgePresenter> mPresenterProvider;

  public MessAgeActivity_MembersInjector(Provider<MessAgePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessAgeActivity> create(
      Provider<MessAgePresenter> mPresenterProvider) {
    return new MessAgeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessAgeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every call, so injecting the same activity again can assign a
    // different presenter instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MessAgeActivity instance, Provider<MessAgePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
