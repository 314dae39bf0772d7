/*
 * Produces a new DiscoverPresenter on every get and caches nothing, so two calls give two distinct
 * presenters. Each call asks the view and service providers for values, passes them to the
 * constructor, and runs the members injector on the new object before returning it.
 */
package com.jalvolix.ui.module.discover;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final MembersInjector<DiscoverPresenter> discoverPresenterMembersInjector;

  private final Provider<DiscoverContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public DiscoverPresenter_Factory(
      MembersInjector<DiscoverPresenter> discoverPresenterMembersInjector,
      Provider<DiscoverContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider shows up later as
    // a NullPointerException in get.
    assert discoverPresenterMembersInjector != null;
    this.discoverPresenterMembersInjector = discoverPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Java evaluates arguments left to right, so the view provider is called before the service
    // provider. MembersInjectors.injectMembers returns the instance it injected, so the caller
    // receives the presenter after its @Inject method has run.
    return MembersInjectors.injectMembers(
        discoverPresenterMembersInjector,
        new DiscoverPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<DiscoverPresenter> create(
      MembersInjector<DiscoverPresenter> discoverPresenterMembersInjector,
      Provider<DiscoverContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new DiscoverPresenter_Factory(
        discoverPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
