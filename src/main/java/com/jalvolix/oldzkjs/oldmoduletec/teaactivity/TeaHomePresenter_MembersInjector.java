/*
 * Injects a TeaHomePresenter by calling its setupListeners method after a null check. The static
 * helper makes the same call on an instance passed in, without checking for null.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import dagger.MembersInjector;

public final class TeaHomePresenter_MembersInjector implements MembersInjector<TeaHomePresenter> {
  public TeaHomePresenter_MembersInjector() {}

  public static MembersInjector<TeaHomePresenter> create() {
    return new TeaHomePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TeaHomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(TeaHomePresenter instance) {
    instance.setupListeners();
  }
}
