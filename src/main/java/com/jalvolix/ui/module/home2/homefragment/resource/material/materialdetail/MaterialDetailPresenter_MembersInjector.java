/*
 * Performs method injection for MaterialDetailPresenter by calling setupListeners. injectMembers
 * rejects a null instance with a NullPointerException, while the static injectSetupListeners skips
 * that check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import dagger.MembersInjector;

public final class MaterialDetailPresenter_MembersInjector
    implements MembersInjector<MaterialDetailPresenter> {
  @Override
  public void injectMembers(MaterialDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<MaterialDetailPresenter> create() {
    return new MaterialDetailPresenter_MembersInjector();
  }

  public static void injectSetupListeners(MaterialDetailPresenter instance) {
    instance.setupListeners();
  }
}
