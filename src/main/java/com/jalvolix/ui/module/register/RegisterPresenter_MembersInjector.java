/*
 * Dagger member injector for RegisterPresenter. Its whole job is to call setupListeners on the
 * given instance, through injectMembers or the static helper.
 */
package com.jalvolix.ui.module.register;

import dagger.MembersInjector;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  public RegisterPresenter_MembersInjector() {}

  public static MembersInjector<RegisterPresenter> create() {
    return new RegisterPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Null input is refused here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(RegisterPresenter instance) {
    instance.setupListeners();
  }
}
