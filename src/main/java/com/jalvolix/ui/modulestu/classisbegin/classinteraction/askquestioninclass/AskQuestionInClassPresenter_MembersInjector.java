/*
 * Performs post-construction injection for AskQuestionInClassPresenter by calling setupListeners
 * on the instance rather than setting fields, and rejects a null instance with a
 * NullPointerException.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import dagger.MembersInjector;

public final class AskQuestionInClassPresenter_MembersInjector
    implements MembersInjector<AskQuestionInClassPresenter> {
  @Override
  public void injectMembers(AskQuestionInClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<AskQuestionInClassPresenter> create() {
    return new AskQuestionInClassPresenter_MembersInjector();
  }

  /**
   * Same call as injectMembers, but without the null check.
   */
  public static void injectSetupListeners(AskQuestionInClassPresenter instance) {
    instance.setupListeners();
  }
}
