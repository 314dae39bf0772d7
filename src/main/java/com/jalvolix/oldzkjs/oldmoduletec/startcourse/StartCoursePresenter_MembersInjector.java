/*
 * Injects a StartCoursePresenter by calling its setupListeners method once per injectMembers call,
 * after rejecting a null instance with a NullPointerException. create returns a fresh injector,
 * which holds no state.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import dagger.MembersInjector;

public final class StartCoursePresenter_MembersInjector implements MembersInjector<StartCoursePresenter> {
  public StartCoursePresenter_MembersInjector() {}

  public static MembersInjector<StartCoursePresenter> create() {
    return new StartCoursePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StartCoursePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Makes the same call without the null check, so a null instance fails only when setupListeners
   * is dereferenced.
   */
  public static void injectSetupListeners(StartCoursePresenter instance) {
    instance.setupListeners();
  }
}
