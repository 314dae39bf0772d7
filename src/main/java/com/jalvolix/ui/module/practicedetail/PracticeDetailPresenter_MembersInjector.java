/*
 * Dagger member injector for PracticeDetailPresenter. Injecting means only calling setupListeners
 * on the presenter, either through the interface method or the static injectSetupListeners.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.MembersInjector;

public final class PracticeDetailPresenter_MembersInjector implements MembersInjector<PracticeDetailPresenter> {
  public PracticeDetailPresenter_MembersInjector() {}

  public static MembersInjector<PracticeDetailPresenter> create() {
    return new PracticeDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PracticeDetailPresenter instance) {
    // Refuses null with an explicit message before touching the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PracticeDetailPresenter instance) {
    instance.setupListeners();
  }
}
