/*
 * Performs member injection for ReceptionSourcePresenter, whose only injected member is
 * setupListeners, called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import dagger.MembersInjector;

public final class ReceptionSourcePresenter_MembersInjector implements MembersInjector<ReceptionSourcePresenter> {
  public ReceptionSourcePresenter_MembersInjector() {}

  public static MembersInjector<ReceptionSourcePresenter> create() {
    return new ReceptionSourcePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ReceptionSourcePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check.
   */
  public static void injectSetupListeners(ReceptionSourcePresenter instance) {
    instance.setupListeners();
  }
}
