/*
 * Injects an AboutPresenter by calling its setupListeners method, rejecting a null instance first.
 * The static variant skips the null check.
 */
package com.jalvolix.ui.module.about;

import dagger.MembersInjector;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  public AboutPresenter_MembersInjector() {}

  public static MembersInjector<AboutPresenter> create() {
    return new AboutPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(AboutPresenter instance) {
    instance.setupListeners();
  }
}
