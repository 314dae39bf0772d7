/*
 * Dagger member injector for PracticeClassDetailPresenter. It calls setupListeners on a presenter
 * that is already constructed, either via injectMembers or via the static injectSetupListeners.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.MembersInjector;

public final class PracticeClassDetailPresenter_MembersInjector implements MembersInjector<PracticeClassDetailPresenter> {
  public PracticeClassDetailPresenter_MembersInjector() {}

  public static MembersInjector<PracticeClassDetailPresenter> create() {
    return new PracticeClassDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PracticeClassDetailPresenter instance) {
    // A null instance triggers an explicit NullPointerException instead of an unexplained failure
    // inside setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PracticeClassDetailPresenter instance) {
    instance.setupListeners();
  }
}
