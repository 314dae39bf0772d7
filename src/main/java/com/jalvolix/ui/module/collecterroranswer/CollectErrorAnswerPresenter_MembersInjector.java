/*
 * Injects a CollectErrorAnswerPresenter by calling its setupListeners method after rejecting null.
 * injectSetupListeners performs the same call on a supplied instance without the null check.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.MembersInjector;

public final class CollectErrorAnswerPresenter_MembersInjector implements MembersInjector<CollectErrorAnswerPresenter> {
  public CollectErrorAnswerPresenter_MembersInjector() {}

  public static MembersInjector<CollectErrorAnswerPresenter> create() {
    return new CollectErrorAnswerPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CollectErrorAnswerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(CollectErrorAnswerPresenter instance) {
    instance.setupListeners();
  }
}
