/*
 * Supplies RegisterPresenter instances to Dagger. Each get() call reads the view, the service and
 * the phone from their providers, builds a new presenter and then runs member injection on it. The
 * static create method wraps the constructor, so the component can build this factory from its
 * providers.
 */
package com.jalvolix.ui.module.register;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RegisterContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  private final Provider<String> phoneProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<String> phoneProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
    this.phoneProvider = phoneProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor runs first and member injection second; Dagger's member injection includes
    // the @Inject method setupListeners, so that method sees fields that are already filled.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            viewProvider.get(), userSystemServiceProvider.get(), phoneProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<String> phoneProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, viewProvider, userSystemServiceProvider, phoneProvider);
  }
}
