/*
 * Applies method injection to a ClassIsBeginPresenter by calling its setupListeners.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import dagger.MembersInjector;

public final class ClassIsBeginPresenter_MembersInjector
    implements MembersInjector<ClassIsBeginPresenter> {
  public static MembersInjector<ClassIsBeginPresenter> create() {
    return new ClassIsBeginPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassIsBeginPresenter instance) {
    // injectMembers rejects null with a NullPointerException; injectSetupListeners below makes no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ClassIsBeginPresenter instance) {
    instance.setupListeners();
  }
}
