/*
 * Injects a HomeActivity by assigning its mPresenter field from a HomePresenter provider, after
 * rejecting a null activity. injectMPresenter makes the same assignment without the null check.
 */
package com.jalvolix.ui.module.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HomeActivity instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
