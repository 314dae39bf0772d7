/*
 * Performs member injection for ResourcePresenter, whose only injected member is setupListeners,
 * called on an instance that already exists.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import dagger.MembersInjector;

public final class ResourcePresenter_MembersInjector implements MembersInjector<ResourcePresenter> {
  public ResourcePresenter_MembersInjector() {}

  public static MembersInjector<ResourcePresenter> create() {
    return new ResourcePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ResourcePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Static form of the same call, made without an injector object; unlike injectMembers it does no
   * null check.
   */
  public static void injectSetupListeners(ResourcePresenter instance) {
    instance.setupListeners();
  }
}
