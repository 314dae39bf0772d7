/*
 * Dagger members injector for CreateClassPresenter. Injecting means calling setupListeners on an
 * already constructed instance; injectMembers rejects null first.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import dagger.MembersInjector;

public final class CreateClassPresenter_MembersInjector implements MembersInjector<CreateClassPresenter> {
  public CreateClassPresenter_MembersInjector() {}

  public static MembersInjector<CreateClassPresenter> create() {
    return new CreateClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CreateClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * There is no null check here, so calling this with null fails on the setupListeners call.
   */
  public static void injectSetupListeners(CreateClassPresenter instance) {
    instance.setupListeners();
  }
}
