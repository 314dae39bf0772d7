/*
 * Completes a presenter after construction by calling setupListeners. injectMembers rejects null
 * with a NullPointerException, while the static injectSetupListeners makes the same call without
 * that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import dagger.MembersInjector;

public final class ClassInteractionPresenter_MembersInjector implements MembersInjector<ClassInteractionPresenter> {
  public ClassInteractionPresenter_MembersInjector() {}

  public static MembersInjector<ClassInteractionPresenter> create() {
    return new ClassInteractionPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ClassInteractionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ClassInteractionPresenter instance) {
    instance.setupListeners();
  }
}
