/*
 * Sets the activity's presenter field from a Provider. The component creates one of these around
 * its presenter provider and calls injectMembers for each activity it injects.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInDetailActivity_MembersInjector implements MembersInjector<SignInDetailActivity> {
  private final Provider<SignInDetailPresenter> mPresenterProvider;

  public SignInDetailActivity_MembersInjector(Provider<SignInDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInDetailActivity> create(
      Provider<SignInDetailPresenter> mPresenterProvider) {
    return new SignInDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInDetailActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static variant that assigns the field directly, without the null check on the activity.
   */
  public static void injectMPresenter(
      SignInDetailActivity instance, Provider<SignInDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
