/*
 * Performs the presenter's method injection: a non-null instance gets setupListeners called on it,
 * and a null instance raises NullPointerException.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.MembersInjector;

public final class PracticeAnswerDetailPresenter_MembersInjector implements MembersInjector<PracticeAnswerDetailPresenter> {
  @Override
  public void injectMembers(PracticeAnswerDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same step; unlike injectMembers it has no explicit null check.
   */
  public static void injectSetupListeners(PracticeAnswerDetailPresenter instance) {
    instance.setupListeners();
  }

  public static MembersInjector<PracticeAnswerDetailPresenter> create() {
    return new PracticeAnswerDetailPresenter_MembersInjector();
  }
}
