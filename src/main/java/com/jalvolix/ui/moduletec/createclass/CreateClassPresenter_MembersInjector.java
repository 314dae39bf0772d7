/*
 * Does method injection for CreateClassPresenter, which here consists only of calling
 * setupListeners. injectMembers rejects a null instance with a NullPointerException, while
 * injectSetupListeners calls the method with no check.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.MembersInjector;

public final class CreateClassPresenter_MembersInjector implements MembersInjector<CreateClassPresenter> {
  public CreateClassPresenter_MembersInjector() {  }

  public static MembersInjector<CreateClassPresenter> create() {
    return new CreateClassPresenter_MembersInjector();}

  @Override
  public void injectMembers(CreateClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(CreateClassPresenter instance) {
    instance.setupListeners();
  }
}
