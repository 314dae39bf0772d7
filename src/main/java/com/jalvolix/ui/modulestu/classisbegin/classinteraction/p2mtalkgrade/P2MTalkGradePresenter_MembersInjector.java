/*
 * Performs the method injection for P2MTalkGradePresenter. injectMembers rejects a null instance
 * with a NullPointerException and then calls setupListeners. The static injectSetupListeners makes
 * the same call with no null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import dagger.MembersInjector;

public final class P2MTalkGradePresenter_MembersInjector
    implements MembersInjector<P2MTalkGradePresenter> {
  @Override
  public void injectMembers(P2MTalkGradePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<P2MTalkGradePresenter> create() {
    return new P2MTalkGradePresenter_MembersInjector();
  }

  public static void injectSetupListeners(P2MTalkGradePresenter instance) {
    instance.setupListeners();
  }
}
