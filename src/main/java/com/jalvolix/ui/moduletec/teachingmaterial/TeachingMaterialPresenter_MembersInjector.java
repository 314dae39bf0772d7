/*
 * Dagger members injector for TeachingMaterialPresenter. Injecting means calling setupListeners on
 * an existing instance; injectMembers refuses null with a NullPointerException.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import dagger.MembersInjector;

public final class TeachingMaterialPresenter_MembersInjector implements MembersInjector<TeachingMaterialPresenter> {
  public TeachingMaterialPresenter_MembersInjector() {}

  public static MembersInjector<TeachingMaterialPresenter> create() {
    return new TeachingMaterialPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TeachingMaterialPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Same call as injectMembers but without its null check.
   */
  public static void injectSetupListeners(TeachingMaterialPresenter instance) {
    instance.setupListeners();
  }
}
