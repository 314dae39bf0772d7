/*
 * A Dagger factory that makes a new AboutPresenter on each get(). It pulls the view and the
 * UserSystemService from their providers, passes them to the constructor, then applies the
 * presenter members injector.
 */
package com.jalvolix.ui.module.about;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<AboutContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public AboutPresenter get() {
    // Both providers are called once per get(), in argument order: view first, then service. The
    // new presenter goes through member injection, and that same object is returned.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  /**
   * A static entry point the component uses to build this factory. It wraps the three providers
   * without calling any of them yet.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
