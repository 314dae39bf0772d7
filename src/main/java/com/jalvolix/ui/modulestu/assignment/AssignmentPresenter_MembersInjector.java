/*
 * Dagger member injector for AssignmentPresenter. Its only effect is to call setupListeners on the
 * given presenter, by either the interface method or the static helper.
 */
package com.jalvolix.ui.modulestu.assignment;

import dagger.MembersInjector;

public final class AssignmentPresenter_MembersInjector implements MembersInjector<AssignmentPresenter> {
  public AssignmentPresenter_MembersInjector() {}

  public static MembersInjector<AssignmentPresenter> create() {
    return new AssignmentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AssignmentPresenter instance) {
    // A null instance is rejected with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(AssignmentPresenter instance) {
    instance.setupListeners();
  }
}
