/*
 * Has no fields to fill: injecting a CourseStartPresenter only calls its setupListeners method,
 * and injectSetupListeners does the same without the null check.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import dagger.MembersInjector;

public final class CourseStartPresenter_MembersInjector implements MembersInjector<CourseStartPresenter> {
  public CourseStartPresenter_MembersInjector() {}

  public static MembersInjector<CourseStartPresenter> create() {
    return new CourseStartPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CourseStartPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injectMembers call, so repeated injection repeats the listener setup.
    instance.setupListeners();
  }

  public static void injectSetupListeners(CourseStartPresenter instance) {
    instance.setupListeners();
  }
}
