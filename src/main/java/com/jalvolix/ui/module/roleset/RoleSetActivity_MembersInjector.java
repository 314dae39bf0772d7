/*
 * Fills RoleSetActivity.mPresenter from a provider. injectMembers rejects a null activity with a
 * NullPointerException and takes a fresh presenter on each call. The static injectMPresenter sets
 * the field directly and does not check for null.
 */
package com.jalvolix.ui.module.roleset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleSetActivity_MembersInjector implements MembersInjector<RoleSetActivity> {
  private final Provider<RoleSetPresenter> mPresenterProvider;

  public RoleSetActivity_MembersInjector(Provider<RoleSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RoleSetActivity> create(
      Provider<RoleSetPresenter> mPresenterProvider) {
    return new RoleSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RoleSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RoleSetActivity instance, Provider<RoleSetPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
