/*
 * Completes a newly constructed StuPracticeDetailPresenter by calling its setupListeners method;
 * the factory applies this right after the constructor.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.MembersInjector;

public final class StuPracticeDetailPresenter_MembersInjector
    implements MembersInjector<StuPracticeDetailPresenter> {
  public StuPracticeDetailPresenter_MembersInjector() {}

  public static MembersInjector<StuPracticeDetailPresenter> create() {
    return new StuPracticeDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StuPracticeDetailPresenter instance) {
    // A null presenter is rejected with a NullPointerException before setupListeners is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(StuPracticeDetailPresenter instance) {
    // Same call as injectMembers, but without the null check.
    instance.setupListeners();
  }
}
