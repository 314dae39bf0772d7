package com.jalvolix.ui.module.login;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor first, injection second: setupListeners uses mView, which the constructor sets.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  /**
   * Only stores the three arguments, so no provider is invoked until get.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
