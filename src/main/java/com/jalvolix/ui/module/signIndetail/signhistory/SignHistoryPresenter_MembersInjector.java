/*
 * Dagger member injector for SignHistoryPresenter. Injection calls setupListeners on an already
 * built presenter, either through the interface method or through injectSetupListeners.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import dagger.MembersInjector;

public final class SignHistoryPresenter_MembersInjector implements MembersInjector<SignHistoryPresenter> {
  public SignHistoryPresenter_MembersInjector() {}

  public static MembersInjector<SignHistoryPresenter> create() {
    return new SignHistoryPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignHistoryPresenter instance) {
    // Rejects null with an explicit message before setupListeners runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(SignHistoryPresenter instance) {
    instance.setupListeners();
  }
}
