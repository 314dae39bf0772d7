/*
 * Performs the step that follows construction of PublishMaterialPresenter: injectMembers throws
 * NullPointerException for a null instance and otherwise calls setupListeners on it.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import dagger.MembersInjector;

public final class PublishMaterialPresenter_MembersInjector implements MembersInjector<PublishMaterialPresenter> {
  public PublishMaterialPresenter_MembersInjector() {  
  }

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
   * Static form of the same call, with no explicit null check.
   */
  public static void injectSetupListeners(PublishMaterialPresenter instance) {
    instance.setupListeners();
  }
}
