/*
 * Runs setupListeners on a StuAfterClassPresenter as Dagger member injection of an existing
 * instance; create hands out a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import dagger.MembersInjector;

public final class StuAfterClassPresenter_MembersInjector implements MembersInjector<StuAfterClassPresenter> {
  public StuAfterClassPresenter_MembersInjector() {}

  public static MembersInjector<StuAfterClassPresenter> create() {
    return new StuAfterClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StuAfterClassPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(StuAfterClassPresenter instance) {
    instance.setupListeners();
  }
}
