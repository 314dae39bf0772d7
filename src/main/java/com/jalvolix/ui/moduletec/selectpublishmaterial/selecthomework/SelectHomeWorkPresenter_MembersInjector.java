/*
 * Dagger members injector for SelectHomeWorkPresenter. Injection consists of calling
 * setupListeners on the instance, and injectMembers throws a NullPointerException for null.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import dagger.MembersInjector;

public final class SelectHomeWorkPresenter_MembersInjector implements MembersInjector<SelectHomeWorkPresenter> {
  public SelectHomeWorkPresenter_MembersInjector() {}

  public static MembersInjector<SelectHomeWorkPresenter> create() {
    return new SelectHomeWorkPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SelectHomeWorkPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * The static entry point performs the same call but does not check for null first.
   */
  public static void injectSetupListeners(SelectHomeWorkPresenter instance) {
    instance.setupListeners();
  }
}
