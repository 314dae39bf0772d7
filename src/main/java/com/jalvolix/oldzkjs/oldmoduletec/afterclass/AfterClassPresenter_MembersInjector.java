/*
 * Runs setupListeners on an AfterClassPresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import dagger.MembersInjector;

public final class AfterClassPresenter_MembersInjector implements MembersInjector<AfterClassPresenter> {
  public AfterClassPresenter_MembersInjector() {}

  public static MembersInjector<AfterClassPresenter> create() {
    return new AfterClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AfterClassPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(AfterClassPresenter instance) {
    instance.setupListeners();
  }
}
