/*
 * Builds a StartClassPresenter on each get call by taking a view and an AttendService from their
 * providers, passing them to the constructor, and then running the members injector on the new
 * object before returning it. The static create method wires the three providers, and the
 * constructor asserts that each one is non-null; those checks run only when assertions are
 * enabled.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartClassPresenter_Factory implements Factory<StartClassPresenter> {
  private final MembersInjector<StartClassPresenter> startClassPresenterMembersInjector;

  private final Provider<StartClassContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public StartClassPresenter_Factory(
      MembersInjector<StartClassPresenter> startClassPresenterMembersInjector,
      Provider<StartClassContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    assert startClassPresenterMembersInjector != null;
    this.startClassPresenterMembersInjector = startClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public StartClassPresenter get() {
    // No instance is kept, so each call asks both providers again and returns a new presenter.
    return MembersInjectors.injectMembers(
        startClassPresenterMembersInjector,
        new StartClassPresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<StartClassPresenter> create(
      MembersInjector<StartClassPresenter> startClassPresenterMembersInjector,
      Provider<StartClassContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new StartClassPresenter_Factory(
        startClassPresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
