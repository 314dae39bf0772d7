/*
 * Dagger members injector for ResourcesPresenter. Its one step calls setupListeners on the
 * instance; injectMembers refuses null.
 */
package com.jalvolix.ui.moduletec.resources;

import dagger.MembersInjector;

public final class ResourcesPresenter_MembersInjector implements MembersInjector<ResourcesPresenter> {
  public ResourcesPresenter_MembersInjector() {}

  public static MembersInjector<ResourcesPresenter> create() {
    return new ResourcesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ResourcesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * No null check here; a null instance fails at the method call.
   */
  public static void injectSetupListeners(ResourcesPresenter instance) {
    instance.setupListeners();
  }
}
