/*
 * Finishes a constructed MaterialPresenter by calling setupListeners, throwing
 * NullPointerException for a null instance; injectSetupListeners makes the same call without the
 * null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.MembersInjector;

public final class MaterialPresenter_MembersInjector implements MembersInjector<MaterialPresenter> {
  @Override
  public void injectMembers(MaterialPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<MaterialPresenter> create() {
    return new MaterialPresenter_MembersInjector();
  }

  public static void injectSetupListeners(MaterialPresenter instance) {
    instance.setupListeners();
  }
}
