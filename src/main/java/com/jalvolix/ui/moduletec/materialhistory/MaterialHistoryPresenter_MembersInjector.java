/*
 * Dagger injector for MaterialHistoryPresenter. Its only injection is the call to setupListeners.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import dagger.MembersInjector;

public final class MaterialHistoryPresenter_MembersInjector implements MembersInjector<MaterialHistoryPresenter> {
  public MaterialHistoryPresenter_MembersInjector() {}

  public static MembersInjector<MaterialHistoryPresenter> create() {
    return new MaterialHistoryPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MaterialHistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the null guard. The static variant below makes the same call without it.
    instance.setupListeners();
  }

  public static void injectSetupListeners(MaterialHistoryPresenter instance) {
    instance.setupListeners();
  }
}
