/*
 * Runs setupListeners on a StuVerifyPresenter as Dagger member injection of an existing instance;
 * create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import dagger.MembersInjector;

public final class StuVerifyPresenter_MembersInjector implements MembersInjector<StuVerifyPresenter> {
  public StuVerifyPresenter_MembersInjector() {}

  public static MembersInjector<StuVerifyPresenter> create() {
    return new StuVerifyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StuVerifyPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners calls straight through
    // without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(StuVerifyPresenter instance) {
    instance.setupListeners();
  }
}
