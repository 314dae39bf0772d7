/*
 * Injects a TeaVotePresenter by calling setupListeners once per injectMembers call, throwing
 * NullPointerException for a null instance. The stateless injector comes from create.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import dagger.MembersInjector;

public final class TeaVotePresenter_MembersInjector implements MembersInjector<TeaVotePresenter> {
  public TeaVotePresenter_MembersInjector() {}

  public static MembersInjector<TeaVotePresenter> create() {
    return new TeaVotePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TeaVotePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(TeaVotePresenter instance) {
    instance.setupListeners();
  }
}
