/*
 * Performs member injection for CourseClassManPresenter, whose only injected member is
 * setupListeners, called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import dagger.MembersInjector;

public final class CourseClassManPresenter_MembersInjector implements MembersInjector<CourseClassManPresenter> {
  public CourseClassManPresenter_MembersInjector() {}

  public static MembersInjector<CourseClassManPresenter> create() {
    return new CourseClassManPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CourseClassManPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check on the instance.
   */
  public static void injectSetupListeners(CourseClassManPresenter instance) {
    instance.setupListeners();
  }
}
