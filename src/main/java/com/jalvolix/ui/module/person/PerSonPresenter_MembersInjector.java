/*
 * Dagger member injector for PerSonPresenter. Each injection just calls setupListeners on the
 * given instance, through injectMembers or injectSetupListeners.
 */
package com.jalvolix.ui.module.person;

import dagger.MembersInjector;

public final class PerSonPresenter_MembersInjector implements MembersInjector<PerSonPresenter> {
  public PerSonPresenter_MembersInjector() {}

  public static MembersInjector<PerSonPresenter> create() {
    return new PerSonPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PerSonPresenter instance) {
    // Null input is rejected before any call is made on the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(PerSonPresenter instance) {
    instance.setupListeners();
  }
}
