/*
 * Performs the only member injection the presenter needs: calling setupListeners on an already
 * built instance. Both entry points make the same call.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.MembersInjector;

public final class P2PTalkGradeDetailPresenter_MembersInjector
    implements MembersInjector<P2PTalkGradeDetailPresenter> {
  public P2PTalkGradeDetailPresenter_MembersInjector() {}

  public static MembersInjector<P2PTalkGradeDetailPresenter> create() {
    return new P2PTalkGradeDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(P2PTalkGradeDetailPresenter instance) {
    // A null instance fails here with a clear message, before setupListeners is called on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Same call as injectMembers, but without the null check.
   */
  public static void injectSetupListeners(P2PTalkGradeDetailPresenter instance) {
    instance.setupListeners();
  }
}
