/*
 * Injects a MyClassPresenter by calling its setupListeners method and throws NullPointerException
 * for a null presenter. The injector keeps no state between calls.
 */
package com.jalvolix.ui.module.myclass;

import dagger.MembersInjector;

public final class MyClassPresenter_MembersInjector implements MembersInjector<MyClassPresenter> {
  public MyClassPresenter_MembersInjector() {}

  public static MembersInjector<MyClassPresenter> create() {
    return new MyClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MyClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls setupListeners directly, skipping the null check done in injectMembers.
   */
  public static void injectSetupListeners(MyClassPresenter instance) {
    instance.setupListeners();
  }
}
