/*
 * Runs the post-construction step for P2PTalkGradePresenter by calling its setupListeners method.
 * injectMembers rejects a null presenter with a NullPointerException, and the static
 * injectSetupListeners makes the same call without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import dagger.MembersInjector;

public final class P2PTalkGradePresenter_MembersInjector implements MembersInjector<P2PTalkGradePresenter> {
  public P2PTalkGradePresenter_MembersInjector() {}

  public static MembersInjector<P2PTalkGradePresenter> create() {
    return new P2PTalkGradePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(P2PTalkGradePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(P2PTalkGradePresenter instance) {
    instance.setupListeners();
  }
}
