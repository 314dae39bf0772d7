/*
 * Runs setupListeners on a ChoseCoursePresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import dagger.MembersInjector;

public final class ChoseCoursePresenter_MembersInjector implements MembersInjector<ChoseCoursePresenter> {
  public ChoseCoursePresenter_MembersInjector() {}

  public static MembersInjector<ChoseCoursePresenter> create() {
    return new ChoseCoursePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ChoseCoursePresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ChoseCoursePresenter instance) {
    instance.setupListeners();
  }
}
