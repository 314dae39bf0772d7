/*
 * A Dagger members injector for LearningHistoryPresenter. Its only injection step is calling
 * setupListeners on an instance that has already been constructed.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import dagger.MembersInjector;

public final class LearningHistoryPresenter_MembersInjector implements MembersInjector<LearningHistoryPresenter> {
  public LearningHistoryPresenter_MembersInjector() {}

  public static MembersInjector<LearningHistoryPresenter> create() {
    return new LearningHistoryPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LearningHistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance throws above. The static helper below makes the same call without the null
    // check.
    instance.setupListeners();
  }

  public static void injectSetupListeners(LearningHistoryPresenter instance) {
    instance.setupListeners();
  }
}
