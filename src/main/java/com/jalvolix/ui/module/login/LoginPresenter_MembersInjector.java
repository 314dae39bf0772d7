/*
 * Runs LoginPresenter's method injection by calling setupListeners, so the presenter registers
 * itself with its view; a null presenter throws NullPointerException.
 */
package com.jalvolix.ui.module.login;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public LoginPresenter_MembersInjector() {}

  public static MembersInjector<LoginPresenter> create() {
    return new LoginPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls the same method directly, without the null check.
   */
  public static void injectSetupListeners(LoginPresenter instance) {
    instance.setupListeners();
  }
}
