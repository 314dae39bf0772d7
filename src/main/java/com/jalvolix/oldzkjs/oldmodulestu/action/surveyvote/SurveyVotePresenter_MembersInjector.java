/*
 * Performs member injection for SurveyVotePresenter, whose only injected member is the
 * setupListeners method, called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import dagger.MembersInjector;

public final class SurveyVotePresenter_MembersInjector implements MembersInjector<SurveyVotePresenter> {
  public SurveyVotePresenter_MembersInjector() {}

  public static MembersInjector<SurveyVotePresenter> create() {
    return new SurveyVotePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SurveyVotePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, for use without an injector object; unlike injectMembers it has
   * no null check.
   */
  public static void injectSetupListeners(SurveyVotePresenter instance) {
    instance.setupListeners();
  }
}
