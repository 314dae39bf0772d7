/*
 * Injects a DiscoverPresenter by calling setupListeners after a null check. The static helper
 * calls it without checking.
 */
package com.jalvolix.ui.module.discover;

import dagger.MembersInjector;

public final class DiscoverPresenter_MembersInjector implements MembersInjector<DiscoverPresenter> {
  public DiscoverPresenter_MembersInjector() {}

  public static MembersInjector<DiscoverPresenter> create() {
    return new DiscoverPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DiscoverPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(DiscoverPresenter instance) {
    instance.setupListeners();
  }
}
