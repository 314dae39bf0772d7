/*
 * Sets an OffLineActivity's mPresenter field from a presenter provider, either through
 * injectMembers or through the static injectMPresenter.
 */
package com.jalvolix.ui.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffLineActivity_MembersInjector
    implements MembersInjector<OffLineActivity> {
  private final Provider<OffLinePresenter> mPresenterProvider;

  public OffLineActivity_MembersInjector(Provider<OffLinePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OffLineActivity> create(
      Provider<OffLinePresenter> mPresenterProvider) {
    return new OffLineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OffLineActivity instance) {
    // A null instance fails with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance.
   */
  public static void injectMPresenter(
      OffLineActivity instance, Provider<OffLinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
