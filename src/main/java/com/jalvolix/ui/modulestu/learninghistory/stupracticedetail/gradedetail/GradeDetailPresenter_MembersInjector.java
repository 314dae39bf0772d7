/*
 * Completes a GradeDetailPresenter after construction by calling its setupListeners. injectMembers
 * rejects null with a NullPointerException, while the static injectSetupListeners makes the same
 * call without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.MembersInjector;

public final class GradeDetailPresenter_MembersInjector implements MembersInjector<GradeDetailPresenter> {
  @Override
  public void injectMembers(GradeDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<GradeDetailPresenter> create() {
    return new GradeDetailPresenter_MembersInjector();
  }

  public static void injectSetupListeners(GradeDetailPresenter instance) {
    instance.setupListeners();
  }
}
