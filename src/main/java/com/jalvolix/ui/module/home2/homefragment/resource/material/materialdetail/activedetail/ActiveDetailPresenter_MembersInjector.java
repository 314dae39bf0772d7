/*
 * Performs post-construction injection for ActiveDetailPresenter by calling its setupListeners
 * method, and rejects a null instance with a NullPointerException; the static helper makes the
 * same call without the null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import dagger.MembersInjector;

public final class ActiveDetailPresenter_MembersInjector implements MembersInjector<ActiveDetailPresenter> {
  public ActiveDetailPresenter_MembersInjector() {
  }

  public static MembersInjector<ActiveDetailPresenter> create() {
    return new ActiveDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ActiveDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ActiveDetailPresenter instance) {
    instance.setupListeners();
  }
}
