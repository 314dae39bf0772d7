/*
 * Runs post-construction setup on a ClassRoomPresenter: there are no injected fields, so injecting
 * members only calls setupListeners on the instance.
 */
package com.jalvolix.ui.moduletec.classroom;

import dagger.MembersInjector;

public final class ClassRoomPresenter_MembersInjector implements MembersInjector<ClassRoomPresenter> {
  public static MembersInjector<ClassRoomPresenter> create() {
    return new ClassRoomPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassRoomPresenter instance) {
    // A null instance fails fast here with a clear message, instead of failing on the method call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls the {@code setupListeners()} method of {@code instance}.
   */
  public static void injectSetupListeners(ClassRoomPresenter instance) {
    instance.setupListeners();
  }
}
