/*
 * Injects a ClassSchedulePresenter by calling setupListeners once per injectMembers call, after a
 * null check. The static injectSetupListeners helper makes that call directly.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.MembersInjector;

public final class ClassSchedulePresenter_MembersInjector implements MembersInjector<ClassSchedulePresenter> {
  public ClassSchedulePresenter_MembersInjector() {}

  public static MembersInjector<ClassSchedulePresenter> create() {
    return new ClassSchedulePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassSchedulePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ClassSchedulePresenter instance) {
    instance.setupListeners();
  }
}
