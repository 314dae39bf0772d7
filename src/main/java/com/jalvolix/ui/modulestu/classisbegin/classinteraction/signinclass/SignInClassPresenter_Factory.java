/*
 * Creates a SignInClassPresenter from a view provider and a service provider, then runs the
 * members injector on it before returning it. Each get call builds a new presenter, and nothing is
 * cached here.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInClassPresenter_Factory implements Factory<SignInClassPresenter> {
  private final MembersInjector<SignInClassPresenter> signInClassPresenterMembersInjector;

  private final Provider<SignInClassContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  public SignInClassPresenter_Factory(
      MembersInjector<SignInClassPresenter> signInClassPresenterMembersInjector,
      Provider<SignInClassContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    this.signInClassPresenterMembersInjector = signInClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public SignInClassPresenter get() {
    // Construction comes first and member injection second, because setupListeners calls into the
    // view that the constructor stored.
    return MembersInjectors.injectMembers(
        signInClassPresenterMembersInjector,
        new SignInClassPresenter(viewProvider.get(), onClassingServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory without checking them for
   * null.
   */
  public static Factory<SignInClassPresenter> create(
      MembersInjector<SignInClassPresenter> signInClassPresenterMembersInjector,
      Provider<SignInClassContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    return new SignInClassPresenter_Factory(
        signInClassPresenterMembersInjector, viewProvider, onClassingServiceProvider);
  }
}
