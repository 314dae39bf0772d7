/*
 * Dagger members injector for the presenter that does no field assignment: injecting members only
 * calls setupListeners on an already built presenter instance.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import dagger.MembersInjector;

public final class SelectClassingClassesPresenter_MembersInjector
    implements MembersInjector<SelectClassingClassesPresenter> {

  public static MembersInjector<SelectClassingClassesPresenter> create() {
    return new SelectClassingClassesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SelectClassingClassesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Unlike injectMembers, this static form skips the null check, so a null instance fails inside
   * the call itself.
   */
  public static void injectSetupListeners(SelectClassingClassesPresenter instance) {
    instance.setupListeners();
  }
}
