/*
 * Runs setupListeners on a StartClassPresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import dagger.MembersInjector;

public final class StartClassPresenter_MembersInjector implements MembersInjector<StartClassPresenter> {
  public StartClassPresenter_MembersInjector() {}

  public static MembersInjector<StartClassPresenter> create() {
    return new StartClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StartClassPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(StartClassPresenter instance) {
    instance.setupListeners();
  }
}
