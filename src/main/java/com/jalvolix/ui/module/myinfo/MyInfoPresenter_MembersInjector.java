/*
 * Injects a MyInfoPresenter by calling its setupListeners method and throws NullPointerException
 * for a null presenter. The injector keeps no state between calls.
 */
package com.jalvolix.ui.module.myinfo;

import dagger.MembersInjector;

public final class MyInfoPresenter_MembersInjector implements MembersInjector<MyInfoPresenter> {
  public MyInfoPresenter_MembersInjector() {}

  public static MembersInjector<MyInfoPresenter> create() {
    return new MyInfoPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MyInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls setupListeners directly, skipping the null check done in injectMembers.
   */
  public static void injectSetupListeners(MyInfoPresenter instance) {
    instance.setupListeners();
  }
}
