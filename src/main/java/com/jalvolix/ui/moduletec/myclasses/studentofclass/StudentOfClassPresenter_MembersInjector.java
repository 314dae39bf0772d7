/*
 * Dagger members injector for StudentOfClassPresenter. Both injectMembers and the static helper
 * only call setupListeners; injectMembers first rejects a null instance.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import dagger.MembersInjector;

public final class StudentOfClassPresenter_MembersInjector implements MembersInjector<StudentOfClassPresenter> {
  public StudentOfClassPresenter_MembersInjector() {}

  public static MembersInjector<StudentOfClassPresenter> create() {
    return new StudentOfClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StudentOfClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * No null check, unlike injectMembers; a null argument fails on the call.
   */
  public static void injectSetupListeners(StudentOfClassPresenter instance) {
    instance.setupListeners();
  }
}
