/*
 * Dagger factory for ResourcePresenter. get takes the view and the service from their providers
 * and builds a new presenter on each call, then runs the members injector on it. That injector
 * runs the @Inject setupListeners method, so the view receives the presenter. The constructor's
 * asserts check for null providers only when assertions are enabled.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourcePresenter_Factory implements Factory<ResourcePresenter> {
  private final MembersInjector<ResourcePresenter> resourcePresenterMembersInjector;

  private final Provider<ResourceContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public ResourcePresenter_Factory(
      MembersInjector<ResourcePresenter> resourcePresenterMembersInjector,
      Provider<ResourceContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    assert resourcePresenterMembersInjector != null;
    this.resourcePresenterMembersInjector = resourcePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public ResourcePresenter get() {
    // The constructor runs first and member injection second, so setupListeners sees a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        resourcePresenterMembersInjector,
        new ResourcePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<ResourcePresenter> create(
      MembersInjector<ResourcePresenter> resourcePresenterMembersInjector,
      Provider<ResourceContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new ResourcePresenter_Factory(
        resourcePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
