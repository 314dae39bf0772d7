/*
 * Dagger injector for SignInOfStudentPresenter. Its injection step is only a call to
 * setupListeners on the supplied presenter.
 */
package com.jalvolix.ui.modulestu.signin;

import dagger.MembersInjector;

public final class SignInOfStudentPresenter_MembersInjector implements MembersInjector<SignInOfStudentPresenter> {
  public SignInOfStudentPresenter_MembersInjector() {}

  public static MembersInjector<SignInOfStudentPresenter> create() {
    return new SignInOfStudentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignInOfStudentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above turns a null instance into a NullPointerException with its own message.
    instance.setupListeners();
  }

  public static void injectSetupListeners(SignInOfStudentPresenter instance) {
    instance.setupListeners();
  }
}
