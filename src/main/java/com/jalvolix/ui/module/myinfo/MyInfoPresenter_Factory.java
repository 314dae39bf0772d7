/*
 * Builds a new MyInfoPresenter on each get(). It pulls the view and the user service from their
 * providers, calls the constructor, then runs the members injector on the result. Nothing is
 * cached, so each injection gets a separate presenter whose setupListeners has already registered
 * it with the view.
 */
package com.jalvolix.ui.module.myinfo;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private final Provider<MyInfoContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public MyInfoPresenter_Factory(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<MyInfoContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    assert myInfoPresenterMembersInjector != null;
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public MyInfoPresenter get() {
    // Member injection happens after construction and before the instance is returned, so
    // setupListeners has run by the time a caller sees the presenter. injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        myInfoPresenterMembersInjector,
        new MyInfoPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  /**
   * Static helper the component uses to pass in its three providers.
   */
  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<MyInfoContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new MyInfoPresenter_Factory(
        myInfoPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
