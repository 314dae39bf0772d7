/*
 * Dagger injector for MaterialOfClassPresenter. Injection consists only of calling the presenter's
 * setupListeners.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.MembersInjector;

public final class MaterialOfClassPresenter_MembersInjector implements MembersInjector<MaterialOfClassPresenter> {
  public MaterialOfClassPresenter_MembersInjector() {}

  public static MembersInjector<MaterialOfClassPresenter> create() {
    return new MaterialOfClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MaterialOfClassPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs only after the null check above. injectSetupListeners below skips that check.
    instance.setupListeners();
  }

  public static void injectSetupListeners(MaterialOfClassPresenter instance) {
    instance.setupListeners();
  }
}
