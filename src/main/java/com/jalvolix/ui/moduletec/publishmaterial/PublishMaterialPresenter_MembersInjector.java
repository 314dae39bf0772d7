/*
 * Dagger members injector for PublishMaterialPresenter. Injection is one call to setupListeners,
 * and injectMembers checks for null before making it.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import dagger.MembersInjector;

public final class PublishMaterialPresenter_MembersInjector implements MembersInjector<PublishMaterialPresenter> {
  public PublishMaterialPresenter_MembersInjector() {}

  public static MembersInjector<PublishMaterialPresenter> create() {
    return new PublishMaterialPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PublishMaterialPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static variant without a null check; a null instance fails on the setupListeners call.
   */
  public static void injectSetupListeners(PublishMaterialPresenter instance) {
    instance.setupListeners();
  }
}
