/*
 * Sets SignInClassActivity.mPresenter from a presenter provider. injectMembers null-checks the
 * activity, while the static injectMPresenter writes the field directly without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInClassActivity_MembersInjector
    implements MembersInjector<SignInClassActivity> {
  private final Provider<SignInClassPresenter> mPresenterProvider;

  public SignInClassActivity_MembersInjector(Provider<SignInClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInClassActivity> create(
      Provider<SignInClassPresenter> mPresenterProvider) {
    return new SignInClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so injecting twice makes two get calls.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SignInClassActivity instance, Provider<SignInClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
