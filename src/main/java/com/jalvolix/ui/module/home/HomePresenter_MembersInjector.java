/*
 * Injects a HomePresenter by calling its setupListeners method after a null check. The static
 * helper skips that check.
 */
package com.jalvolix.ui.module.home;

import dagger.MembersInjector;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  public HomePresenter_MembersInjector() {}

  public static MembersInjector<HomePresenter> create() {
    return new HomePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(HomePresenter instance) {
    instance.setupListeners();
  }
}
