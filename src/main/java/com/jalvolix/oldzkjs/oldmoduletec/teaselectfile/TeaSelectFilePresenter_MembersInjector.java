/*
 * Injects a TeaSelectFilePresenter by running its setupListeners method. injectMembers rejects a
 * null instance first, while the static injectSetupListeners calls the method directly and lets a
 * null instance fail on dereference.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import dagger.MembersInjector;

public final class TeaSelectFilePresenter_MembersInjector implements MembersInjector<TeaSelectFilePresenter> {
  public TeaSelectFilePresenter_MembersInjector() {}

  public static MembersInjector<TeaSelectFilePresenter> create() {
    return new TeaSelectFilePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TeaSelectFilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(TeaSelectFilePresenter instance) {
    instance.setupListeners();
  }
}
