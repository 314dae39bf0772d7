/*
 * Dagger member injector for PassWordConfirmPresenter. Injection has no fields to set; it only
 * calls setupListeners on an already constructed presenter, through injectMembers or the static
 * helper.
 */
package com.jalvolix.ui.module.password.setpassword;

import dagger.MembersInjector;

public final class PassWordConfirmPresenter_MembersInjector implements MembersInjector<PassWordConfirmPresenter> {
  public PassWordConfirmPresenter_MembersInjector() {}

  public static MembersInjector<PassWordConfirmPresenter> create() {
    return new PassWordConfirmPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PassWordConfirmPresenter instance) {
    // A null instance throws NullPointerException with an explicit message instead of failing at
    // the method call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PassWordConfirmPresenter instance) {
    instance.setupListeners();
  }
}
