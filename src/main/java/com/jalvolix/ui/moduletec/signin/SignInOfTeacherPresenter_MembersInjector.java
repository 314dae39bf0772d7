/*
 * Dagger members injector for SignInOfTeacherPresenter. Its one step calls setupListeners, and
 * injectMembers checks for a null instance before making the call.
 */
package com.jalvolix.ui.moduletec.signin;

import dagger.MembersInjector;

public final class SignInOfTeacherPresenter_MembersInjector implements MembersInjector<SignInOfTeacherPresenter> {
  public SignInOfTeacherPresenter_MembersInjector() {}

  public static MembersInjector<SignInOfTeacherPresenter> create() {
    return new SignInOfTeacherPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignInOfTeacherPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Unlike injectMembers, there is no null check; null fails on the call.
   */
  public static void injectSetupListeners(SignInOfTeacherPresenter instance) {
    instance.setupListeners();
  }
}
