/*
 * Runs setupListeners on a CoursePushPresenter as Dagger member injection of an existing instance;
 * create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import dagger.MembersInjector;

public final class CoursePushPresenter_MembersInjector implements MembersInjector<CoursePushPresenter> {
  public CoursePushPresenter_MembersInjector() {}

  public static MembersInjector<CoursePushPresenter> create() {
    return new CoursePushPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CoursePushPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(CoursePushPresenter instance) {
    instance.setupListeners();
  }
}
