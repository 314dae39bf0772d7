/*
 * Runs setupListeners on a ShowResourcesPresenter as Dagger member injection of an existing
 * instance; create returns a new injector on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import dagger.MembersInjector;

public final class ShowResourcesPresenter_MembersInjector implements MembersInjector<ShowResourcesPresenter> {
  public ShowResourcesPresenter_MembersInjector() {}

  public static MembersInjector<ShowResourcesPresenter> create() {
    return new ShowResourcesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ShowResourcesPresenter instance) {
    // A null instance is rejected here; the static injectSetupListeners calls straight through
    // without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(ShowResourcesPresenter instance) {
    instance.setupListeners();
  }
}
