/*
 * Creates MessAgePresenter for Dagger. Every get call builds a new presenter from the current view
 * and UserSystemService providers, then runs its members injector. That injector calls the @Inject
 * method setupListeners, which registers the presenter with the view. The factory keeps no
 * instance between calls.
 */
package com.jalvolix.ui.module.message;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessAgePresenter_Factory implements Factory<MessAgePresenter> {
  private final MembersInjector<MessAgePresenter> messAgePresenterMembersInjector;

  private final Provider<MessAgeContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public MessAgePresenter_Factory(
      MembersInjector<MessAgePresenter> messAgePresenterMembersInjector,
      Provider<MessAgeContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    assert messAgePresenterMembersInjector != null;
    this.messAgePresenterMembersInjector = messAgePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public MessAgePresenter get() {
    // Members injection follows construction, so the view is handed a fully constructed presenter.
    return MembersInjectors.injectMembers(
        messAgePresenterMembersInjector,
        new MessAgePresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<MessAgePresenter> create(
      MembersInjector<MessAgePresenter> messAgePresenterMembersInjector,
      Provider<MessAgeContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new MessAgePresenter_Factory(
        messAgePresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
