/*
 * Writes a presenter from the given provider into a sign-in activity's mPresenter field; this is
 * the step the component runs when inject is called.
 */
package com.jalvolix.ui.modulestu.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOfStudentActivity_MembersInjector
    implements MembersInjector<SignInOfStudentActivity> {
  private final Provider<SignInOfStudentPresenter> mPresenterProvider;

  public SignInOfStudentActivity_MembersInjector(
      Provider<SignInOfStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInOfStudentActivity> create(
      Provider<SignInOfStudentPresenter> mPresenterProvider) {
    return new SignInOfStudentActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity is refused with a NullPointerException; otherwise each call asks the provider
   * for a presenter.
   */
  @Override
  public void injectMembers(SignInOfStudentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same field write, without the null check.
   */
  public static void injectMPresenter(
      SignInOfStudentActivity instance, Provider<SignInOfStudentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
