/*
 * Dagger injector for UnFinishListPresenter. The only member injection it performs is the
 * setupListeners call.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import dagger.MembersInjector;

public final class UnFinishListPresenter_MembersInjector implements MembersInjector<UnFinishListPresenter> {
  public UnFinishListPresenter_MembersInjector() {}

  public static MembersInjector<UnFinishListPresenter> create() {
    return new UnFinishListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(UnFinishListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reached only for non-null instances. The static injectSetupListeners calls the method with
    // no check.
    instance.setupListeners();
  }

  public static void injectSetupListeners(UnFinishListPresenter instance) {
    instance.setupListeners();
  }
}
