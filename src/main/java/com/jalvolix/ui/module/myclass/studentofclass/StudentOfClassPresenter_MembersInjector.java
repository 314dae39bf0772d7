/*
 * Completes a StudentOfClassPresenter after construction by calling its @Inject setupListeners
 * method. injectMembers rejects a null instance with a NullPointerException, while the static
 * injectSetupListeners calls the method without that check.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.MembersInjector;

public final class StudentOfClassPresenter_MembersInjector
    implements MembersInjector<StudentOfClassPresenter> {
  @Override
  public void injectMembers(StudentOfClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<StudentOfClassPresenter> create() {
    return new StudentOfClassPresenter_MembersInjector();
  }

  public static void injectSetupListeners(StudentOfClassPresenter instance) {
    instance.setupListeners();
  }
}
