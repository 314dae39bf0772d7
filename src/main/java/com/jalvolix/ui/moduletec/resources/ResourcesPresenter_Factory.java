/*
 * Builds a ResourcesPresenter on each get. It draws the view and UserSystemService from their
 * providers, calls the constructor, then runs the members injector. Nothing is cached, so repeated
 * gets give distinct presenters.
 */
package com.jalvolix.ui.moduletec.resources;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourcesPresenter_Factory implements Factory<ResourcesPresenter> {
  private final MembersInjector<ResourcesPresenter> resourcesPresenterMembersInjector;

  private final Provider<ResourcesContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public ResourcesPresenter_Factory(
      MembersInjector<ResourcesPresenter> resourcesPresenterMembersInjector,
      Provider<ResourcesContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider shows up as
    // NullPointerException on the first get.
    assert resourcesPresenterMembersInjector != null;
    this.resourcesPresenterMembersInjector = resourcesPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public ResourcesPresenter get() {
    // Construction comes before member injection, so the setupListeners step, which hands the
    // presenter to the view, only ever sees a complete object. The view is fetched before the
    // service.
    return MembersInjectors.injectMembers(
        resourcesPresenterMembersInjector,
        new ResourcesPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<ResourcesPresenter> create(
      MembersInjector<ResourcesPresenter> resourcesPresenterMembersInjector,
      Provider<ResourcesContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new ResourcesPresenter_Factory(
        resourcesPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
