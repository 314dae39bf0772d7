/*
 * Dagger injector for UnPublishListPresenter. Member injection here is just calling setupListeners
 * on the given presenter.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import dagger.MembersInjector;

public final class UnPublishListPresenter_MembersInjector implements MembersInjector<UnPublishListPresenter> {
  public UnPublishListPresenter_MembersInjector() {}

  public static MembersInjector<UnPublishListPresenter> create() {
    return new UnPublishListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(UnPublishListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance never gets this far, because the check above throws first.
    instance.setupListeners();
  }

  public static void injectSetupListeners(UnPublishListPresenter instance) {
    instance.setupListeners();
  }
}
