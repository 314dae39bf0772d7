/*
 * Performs SignInClassPresenter's method injection, which consists of calling setupListeners so
 * the presenter registers itself with its view.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import dagger.MembersInjector;

public final class SignInClassPresenter_MembersInjector
    implements MembersInjector<SignInClassPresenter> {
  public SignInClassPresenter_MembersInjector() {}

  public static MembersInjector<SignInClassPresenter> create() {
    return new SignInClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignInClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same step, without the null check that injectMembers makes.
   */
  public static void injectSetupListeners(SignInClassPresenter instance) {
    instance.setupListeners();
  }
}
