/*
 * Carries out the method injection for a SchoolListPresenter: injectMembers rejects a null
 * instance and then calls setupListeners, while the static injectSetupListeners makes the same
 * call without the null check.
 */
package com.jalvolix.ui.module.schoollist;

import dagger.MembersInjector;

/**
 * Runs SchoolListPresenter's method injection step once the presenter has been constructed.
 */
public final class SchoolListPresenter_MembersInjector implements MembersInjector<SchoolListPresenter> {
  @Override
  public void injectMembers(SchoolListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<SchoolListPresenter> create() {
    return new SchoolListPresenter_MembersInjector();
  }

  public static void injectSetupListeners(SchoolListPresenter instance) {
    instance.setupListeners();
  }
}
