/*
 * Runs ClassIsOverPresenter's injected method, setupListeners, on a presenter that is already
 * built; there are no fields to set.
 */
package com.jalvolix.ui.module.classisover;

import dagger.MembersInjector;

public final class ClassIsOverPresenter_MembersInjector implements MembersInjector<ClassIsOverPresenter> {
  public ClassIsOverPresenter_MembersInjector() {  
  }

  public static MembersInjector<ClassIsOverPresenter> create() {  
      return new ClassIsOverPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassIsOverPresenter instance) {  
    // A null instance fails fast here and never reaches setupListeners.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ClassIsOverPresenter instance) {  
    instance.setupListeners();
  }
}
