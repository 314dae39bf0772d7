/*
 * Performs the presenter's method injection, which here consists only of calling setupListeners.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.MembersInjector;

public final class UnSubmitStuListPresenter_MembersInjector
    implements MembersInjector<UnSubmitStuListPresenter> {
  public static MembersInjector<UnSubmitStuListPresenter> create() {
    return new UnSubmitStuListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(UnSubmitStuListPresenter instance) {
    // A null instance fails at once with a clear message instead of a bare failure inside
    // setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static variant, with no null check.
   */
  public static void injectSetupListeners(UnSubmitStuListPresenter instance) {
    instance.setupListeners();
  }
}
