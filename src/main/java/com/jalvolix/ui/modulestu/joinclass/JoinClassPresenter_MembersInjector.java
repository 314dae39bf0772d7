/*
 * Finishes a JoinClassPresenter after construction by calling its setupListeners method; it holds
 * no dependencies, so create simply returns a new instance.
 */
package com.jalvolix.ui.modulestu.joinclass;

import dagger.MembersInjector;

/**
 * JoinClassPresenter_MembersInjector
 * 加入班级小弟类
 */
public final class JoinClassPresenter_MembersInjector
    implements MembersInjector<JoinClassPresenter> {
  public JoinClassPresenter_MembersInjector() {}

  public static MembersInjector<JoinClassPresenter> create() {
    return new JoinClassPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(JoinClassPresenter instance) {
    // A null instance fails here with a named message rather than inside setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(JoinClassPresenter instance) {
    instance.setupListeners();
  }
}
