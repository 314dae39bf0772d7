/*
 * Dagger member injector for RoleSetPresenter. Injection consists of calling setupListeners on an
 * existing presenter, by either entry point.
 */
package com.jalvolix.ui.module.roleset;

import dagger.MembersInjector;

public final class RoleSetPresenter_MembersInjector implements MembersInjector<RoleSetPresenter> {
  public RoleSetPresenter_MembersInjector() {}

  public static MembersInjector<RoleSetPresenter> create() {
    return new RoleSetPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RoleSetPresenter instance) {
    // Rejects null before setupListeners is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(RoleSetPresenter instance) {
    instance.setupListeners();
  }
}
