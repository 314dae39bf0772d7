/*
 * Dagger member injector for SettingPresenter. Injection only calls setupListeners on the
 * instance, through injectMembers or injectSetupListeners.
 */
package com.jalvolix.ui.module.setting;

import dagger.MembersInjector;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  public SettingPresenter_MembersInjector() {}

  public static MembersInjector<SettingPresenter> create() {
    return new SettingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Null is refused with an explicit message before any call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(SettingPresenter instance) {
    instance.setupListeners();
  }
}
