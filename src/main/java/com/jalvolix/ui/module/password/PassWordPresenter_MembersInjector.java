/*
 * Dagger member injector for PassWordPresenter. Injecting an instance means calling its
 * setupListeners, either through the MembersInjector interface or the static injectSetupListeners.
 */
package com.jalvolix.ui.module.password;

import dagger.MembersInjector;

public final class PassWordPresenter_MembersInjector implements MembersInjector<PassWordPresenter> {
  public PassWordPresenter_MembersInjector() {}

  public static MembersInjector<PassWordPresenter> create() {
    return new PassWordPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PassWordPresenter instance) {
    // Null is refused up front, so the failure names the cause instead of surfacing inside
    // setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PassWordPresenter instance) {
    instance.setupListeners();
  }
}
