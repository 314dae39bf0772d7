/*
 * Creates a new PassWordPresenter on every get. It fetches the view and service from their
 * providers, calls the constructor, and then runs the members injector on the new instance. That
 * injection makes the presenter register with its view. No single instance is held, so each call
 * yields a fresh presenter.
 */
package com.jalvolix.ui.module.password;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassWordPresenter_Factory implements Factory<PassWordPresenter> {
  private final MembersInjector<PassWordPresenter> passWordPresenterMembersInjector;

  private final Provider<PassWordContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public PassWordPresenter_Factory(
      MembersInjector<PassWordPresenter> passWordPresenterMembersInjector,
      Provider<PassWordContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.passWordPresenterMembersInjector = passWordPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public PassWordPresenter get() {
    // Member injection must follow construction, because @Inject methods such as setupListeners
    // need a built object. MembersInjectors.injectMembers returns the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        passWordPresenterMembersInjector,
        new PassWordPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<PassWordPresenter> create(
      MembersInjector<PassWordPresenter> passWordPresenterMembersInjector,
      Provider<PassWordContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new PassWordPresenter_Factory(
        passWordPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
