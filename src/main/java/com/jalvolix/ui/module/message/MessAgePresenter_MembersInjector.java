/*
 * Injects a MessAgePresenter by calling its setupListeners method and throws NullPointerException
 * for a null presenter. The injector keeps no state between calls.
 */
package com.jalvolix.ui.module.message;

import dagger.MembersInjector;

public final class MessAgePresenter_MembersInjector implements MembersInjector<MessAgePresenter> {
  public MessAgePresenter_MembersInjector() {}

  public static MembersInjector<MessAgePresenter> create() {
    return new MessAgePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MessAgePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Calls setupListeners directly, skipping the null check done in injectMembers.
   */
  public static void injectSetupListeners(MessAgePresenter instance) {
    instance.setupListeners();
  }
}
