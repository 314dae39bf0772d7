/*
 * Has no fields to fill: injecting a CourseIndexPresenter only calls its setupListeners method.
 * The static injectSetupListeners does the same without the null check.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import dagger.MembersInjector;

public final class CourseIndexPresenter_MembersInjector implements MembersInjector<CourseIndexPresenter> {
  public CourseIndexPresenter_MembersInjector() {}

  public static MembersInjector<CourseIndexPresenter> create() {
    return new CourseIndexPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CourseIndexPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs once for each injectMembers call, so injecting the same presenter twice sets up
    // listeners twice.
    instance.setupListeners();
  }

  public static void injectSetupListeners(CourseIndexPresenter instance) {
    instance.setupListeners();
  }
}
