/*
 * Dagger member injector for OffLinePresenter. Its only work is to call setupListeners on an
 * instance that already exists, either through injectMembers or through the static helper.
 */
package com.jalvolix.ui.module.offline;

import dagger.MembersInjector;

public final class OffLinePresenter_MembersInjector implements MembersInjector<OffLinePresenter> {
  public OffLinePresenter_MembersInjector() {}

  public static MembersInjector<OffLinePresenter> create() {
    return new OffLinePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OffLinePresenter instance) {
    // A null instance is rejected here with a clear message before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(OffLinePresenter instance) {
    instance.setupListeners();
  }
}
