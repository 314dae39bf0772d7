/*
 * Performs member injection for SourceSelectMePresenter, whose only injected member is
 * setupListeners, called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import dagger.MembersInjector;

public final class SourceSelectMePresenter_MembersInjector implements MembersInjector<SourceSelectMePresenter> {
  public SourceSelectMePresenter_MembersInjector() {}

  public static MembersInjector<SourceSelectMePresenter> create() {
    return new SourceSelectMePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SourceSelectMePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check on the instance.
   */
  public static void injectSetupListeners(SourceSelectMePresenter instance) {
    instance.setupListeners();
  }
}
