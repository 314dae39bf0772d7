/*
 * Runs setupListeners on a PushCoursePresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import dagger.MembersInjector;

public final class PushCoursePresenter_MembersInjector implements MembersInjector<PushCoursePresenter> {
  public PushCoursePresenter_MembersInjector() {}

  public static MembersInjector<PushCoursePresenter> create() {
    return new PushCoursePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PushCoursePresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PushCoursePresenter instance) {
    instance.setupListeners();
  }
}
