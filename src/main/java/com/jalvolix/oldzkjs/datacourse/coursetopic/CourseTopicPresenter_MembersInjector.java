/*
 * Runs setupListeners on a CourseTopicPresenter as Dagger member injection, once the instance
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.MembersInjector;

public final class CourseTopicPresenter_MembersInjector implements MembersInjector<CourseTopicPresenter> {
  public CourseTopicPresenter_MembersInjector() {}

  public static MembersInjector<CourseTopicPresenter> create() {
    return new CourseTopicPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CourseTopicPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(CourseTopicPresenter instance) {
    instance.setupListeners();
  }
}
