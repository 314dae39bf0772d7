/*
 * Dagger injector for EditClassSchedulePresenter. Injecting members means calling setupListeners
 * once on an instance that has already been constructed.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import dagger.MembersInjector;

public final class EditClassSchedulePresenter_MembersInjector implements MembersInjector<EditClassSchedulePresenter> {
  public EditClassSchedulePresenter_MembersInjector() {}

  public static MembersInjector<EditClassSchedulePresenter> create() {
    return new EditClassSchedulePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EditClassSchedulePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call runs setupListeners again, so injecting the same presenter twice
    // repeats it.
    instance.setupListeners();
  }

  public static void injectSetupListeners(EditClassSchedulePresenter instance) {
    instance.setupListeners();
  }
}
