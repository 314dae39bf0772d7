/*
 * Runs the presenter's @Inject method setupListeners on a presenter that is already built.
 * injectMembers and the static injectSetupListeners both end in that one call, and injectMembers
 * first rejects null.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.MembersInjector;

public final class EditPublishMaterialPresenter_MembersInjector
    implements MembersInjector<EditPublishMaterialPresenter> {
  @Override
  public void injectMembers(EditPublishMaterialPresenter instance) {
    // Null is rejected with a NullPointerException before setupListeners can be reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<EditPublishMaterialPresenter> create() {
    return new EditPublishMaterialPresenter_MembersInjector();}

  public static void injectSetupListeners(EditPublishMaterialPresenter instance) {
    instance.setupListeners();
  }
}
