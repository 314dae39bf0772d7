/*
 * Injects a MaterialsPresenter by calling its setupListeners method and throws
 * NullPointerException for a null presenter. The injector holds no state, so each instance create
 * returns behaves the same.
 */
package com.jalvolix.ui.module.materials;

import dagger.MembersInjector;

public final class MaterialsPresenter_MembersInjector implements MembersInjector<MaterialsPresenter> {
  public MaterialsPresenter_MembersInjector() {}

  public static MembersInjector<MaterialsPresenter> create() {
    return new MaterialsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MaterialsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls setupListeners directly, skipping the null check done in injectMembers.
   */
  public static void injectSetupListeners(MaterialsPresenter instance) {
    instance.setupListeners();
  }
}
