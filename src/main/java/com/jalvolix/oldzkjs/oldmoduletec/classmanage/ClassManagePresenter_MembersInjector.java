/*
 * Performs member injection for ClassManagePresenter, whose only injected member is
 * setupListeners, called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import dagger.MembersInjector;

public final class ClassManagePresenter_MembersInjector implements MembersInjector<ClassManagePresenter> {
  public ClassManagePresenter_MembersInjector() {}

  public static MembersInjector<ClassManagePresenter> create() {
    return new ClassManagePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassManagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check.
   */
  public static void injectSetupListeners(ClassManagePresenter instance) {
    instance.setupListeners();
  }
}
