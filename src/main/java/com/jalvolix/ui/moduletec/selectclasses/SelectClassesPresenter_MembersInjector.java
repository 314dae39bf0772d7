/*
 * Dagger members injector for SelectClassesPresenter. injectMembers rejects a null instance and
 * then calls setupListeners, which is the only injection step.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import dagger.MembersInjector;

public final class SelectClassesPresenter_MembersInjector implements MembersInjector<SelectClassesPresenter> {
  public SelectClassesPresenter_MembersInjector() {}

  public static MembersInjector<SelectClassesPresenter> create() {
    return new SelectClassesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SelectClassesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Same step without the null check; null fails on the call itself.
   */
  public static void injectSetupListeners(SelectClassesPresenter instance) {
    instance.setupListeners();
  }
}
