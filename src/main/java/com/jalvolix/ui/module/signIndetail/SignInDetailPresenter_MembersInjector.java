/*
 * Dagger member injector for SignInDetailPresenter. It has no fields to fill; it calls
 * setupListeners on the given presenter, through either injectMembers or the static helper.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.MembersInjector;

public final class SignInDetailPresenter_MembersInjector implements MembersInjector<SignInDetailPresenter> {
  public SignInDetailPresenter_MembersInjector() {}

  public static MembersInjector<SignInDetailPresenter> create() {
    return new SignInDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignInDetailPresenter instance) {
    // A null instance throws with a clear message here.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(SignInDetailPresenter instance) {
    instance.setupListeners();
  }
}
