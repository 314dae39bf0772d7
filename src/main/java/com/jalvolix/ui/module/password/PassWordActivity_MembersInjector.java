/*
 * Sets the activity's presenter field from a provider. Each call to injectMembers or
 * injectMPresenter takes a new value from the provider, and in DaggerPassWordComponent that value
 * is a freshly built presenter.
 */
package com.jalvolix.ui.module.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordActivity_MembersInjector implements MembersInjector<PassWordActivity> {
  private final Provider<PassWordPresenter> mPresenterProvider;

  public PassWordActivity_MembersInjector(Provider<PassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassWordActivity> create(
      Provider<PassWordPresenter> mPresenterProvider) {
    return new PassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PassWordActivity instance) {
    // Only injectMembers checks for null; injectMPresenter with a null instance fails on the field
    // write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PassWordActivity instance, Provider<PassWordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
