/*
 * Runs the presenter's @Inject method setupListeners on a presenter that is already built.
 * injectMembers throws NullPointerException for a null instance, while the static helper calls
 * setupListeners with no null check.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.MembersInjector;

public final class CorrectPracticePresenter_MembersInjector implements MembersInjector<CorrectPracticePresenter> {
  public CorrectPracticePresenter_MembersInjector() {
  }

  public static MembersInjector<CorrectPracticePresenter> create() {
    return new CorrectPracticePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CorrectPracticePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(CorrectPracticePresenter instance) {
    instance.setupListeners();
  }
}
