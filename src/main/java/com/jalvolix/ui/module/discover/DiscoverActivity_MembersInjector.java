/*
 * Fills DiscoverActivity.mPresenter by asking the presenter provider for a value on each
 * injection, so injecting twice replaces the field with a second presenter.
 */
package com.jalvolix.ui.module.discover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverActivity_MembersInjector
    implements MembersInjector<DiscoverActivity> {
  private final Provider<DiscoverPresenter> mPresenterProvider;

  public DiscoverActivity_MembersInjector(Provider<DiscoverPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverActivity> create(
      Provider<DiscoverPresenter> mPresenterProvider) {
    return new DiscoverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverActivity instance) {
    // A null activity is rejected before the provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the field
   * assignment after a presenter has already been obtained.
   */
  public static void injectMPresenter(
      DiscoverActivity instance, Provider<DiscoverPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
