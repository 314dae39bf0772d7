/*
 * Runs setupListeners on a PushSourcePresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import dagger.MembersInjector;

public final class PushSourcePresenter_MembersInjector implements MembersInjector<PushSourcePresenter> {
  public PushSourcePresenter_MembersInjector() {}

  public static MembersInjector<PushSourcePresenter> create() {
    return new PushSourcePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PushSourcePresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PushSourcePresenter instance) {
    instance.setupListeners();
  }
}
