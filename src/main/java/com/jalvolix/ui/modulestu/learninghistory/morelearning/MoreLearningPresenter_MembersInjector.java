/*
 * Dagger members injector for MoreLearningPresenter, where member injection consists only of
 * calling setupListeners() on the given presenter.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import dagger.MembersInjector;

public final class MoreLearningPresenter_MembersInjector implements MembersInjector<MoreLearningPresenter>
{
  public static MembersInjector<MoreLearningPresenter> create() {
    return new MoreLearningPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MoreLearningPresenter instance) {
    // Only injectMembers rejects a null presenter; the static injectSetupListeners below calls
    // straight through without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(MoreLearningPresenter instance) {
    instance.setupListeners();
  }
}
