/*
 * Runs setupListeners on a GrabAnswerPresenter as Dagger member injection of an instance that
 * already exists; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import dagger.MembersInjector;

public final class GrabAnswerPresenter_MembersInjector implements MembersInjector<GrabAnswerPresenter> {
  public GrabAnswerPresenter_MembersInjector() {}

  public static MembersInjector<GrabAnswerPresenter> create() {
    return new GrabAnswerPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(GrabAnswerPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners makes the same call
    // directly, with no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(GrabAnswerPresenter instance) {
    instance.setupListeners();
  }
}
