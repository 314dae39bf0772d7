/*
 * Runs member injection for PracticeCommentDetailPresenter, which here means calling its
 * setupListeners method once per injection; injectMembers checks for a null instance first, while
 * the static injectSetupListeners does not.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import dagger.MembersInjector;

public final class PracticeCommentDetailPresenter_MembersInjector implements MembersInjector<PracticeCommentDetailPresenter> {
  public PracticeCommentDetailPresenter_MembersInjector() {}

  /**
   * The injector holds no state, so each call returns a new but equivalent instance.
   */
  public static MembersInjector<PracticeCommentDetailPresenter> create() {
    return new PracticeCommentDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PracticeCommentDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PracticeCommentDetailPresenter instance) {
    instance.setupListeners();
  }
}
