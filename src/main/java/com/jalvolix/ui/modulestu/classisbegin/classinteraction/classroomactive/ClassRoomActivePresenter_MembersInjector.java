/*
 * Performs the presenter's only member-injection step, a call to setupListeners, so any presenter
 * passed through injectMembers has its listeners set up before it is handed out.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.MembersInjector;

public final class ClassRoomActivePresenter_MembersInjector implements MembersInjector<ClassRoomActivePresenter> {  
  public static MembersInjector<ClassRoomActivePresenter> create() {
    return new ClassRoomActivePresenter_MembersInjector();}

  @Override
  public void injectMembers(ClassRoomActivePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls setupListeners directly, without the null check that injectMembers makes.
   */
  public static void injectSetupListeners(ClassRoomActivePresenter instance) {
    instance.setupListeners();
  }
}
