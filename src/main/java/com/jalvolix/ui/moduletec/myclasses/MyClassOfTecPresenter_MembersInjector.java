/*
 * Dagger members injector for MyClassOfTecPresenter. Its one injection step calls setupListeners
 * on the instance, through injectMembers or the static injectSetupListeners.
 */
package com.jalvolix.ui.moduletec.myclasses;

import dagger.MembersInjector;

public final class MyClassOfTecPresenter_MembersInjector implements MembersInjector<MyClassOfTecPresenter> {
  public MyClassOfTecPresenter_MembersInjector() {}

  public static MembersInjector<MyClassOfTecPresenter> create() {
    return new MyClassOfTecPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MyClassOfTecPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * This static form skips the null check, so a null instance fails at the method call itself.
   */
  public static void injectSetupListeners(MyClassOfTecPresenter instance) {
    instance.setupListeners();
  }
}
