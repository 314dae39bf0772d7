/*
 * Dagger factory that builds a TeaActivePresenter from a view provider and an AttendService
 * provider, then runs member injection on it, which includes the @Inject setupListeners call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeaActivePresenter_Factory implements Factory<TeaActivePresenter> {
  private final MembersInjector<TeaActivePresenter> teaActivePresenterMembersInjector;

  private final Provider<TeaActiveContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public TeaActivePresenter_Factory(
      MembersInjector<TeaActivePresenter> teaActivePresenterMembersInjector,
      Provider<TeaActiveContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    // These asserts check only when assertions are enabled; without them a null argument fails on
    // the first get.
    assert teaActivePresenterMembersInjector != null;
    this.teaActivePresenterMembersInjector = teaActivePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public TeaActivePresenter get() {
    // Each get builds a new presenter from fresh provider values and injects it before returning;
    // nothing is cached here, so any single-instance behaviour must come from the component's
    // scoping.
    return MembersInjectors.injectMembers(
        teaActivePresenterMembersInjector,
        new TeaActivePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<TeaActivePresenter> create(
      MembersInjector<TeaActivePresenter> teaActivePresenterMembersInjector,
      Provider<TeaActiveContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new TeaActivePresenter_Factory(
        teaActivePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
