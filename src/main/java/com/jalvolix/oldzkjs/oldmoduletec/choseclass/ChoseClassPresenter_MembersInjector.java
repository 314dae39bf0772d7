/*
 * Performs member injection for ChoseClassPresenter, whose only injected member is setupListeners,
 * called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import dagger.MembersInjector;

public final class ChoseClassPresenter_MembersInjector implements MembersInjector<ChoseClassPresenter> {
  public ChoseClassPresenter_MembersInjector() {}

  public static MembersInjector<ChoseClassPresenter> create() {
    return new ChoseClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ChoseClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check.
   */
  public static void injectSetupListeners(ChoseClassPresenter instance) {
    instance.setupListeners();
  }
}
