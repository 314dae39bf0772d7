/*
 * Fills JoinClassActivity's presenter field from a Provider, asking the provider again on each
 * injectMembers call.
 */
package com.jalvolix.ui.modulestu.joinclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinClassActivity_MembersInjector implements MembersInjector<JoinClassActivity> {
  private final Provider<JoinClassPresenter> mPresenterProvider;

  public JoinClassActivity_MembersInjector(Provider<JoinClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinClassActivity> create(
      Provider<JoinClassPresenter> mPresenterProvider) {
    return new JoinClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinClassActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check; a null instance fails with a NullPointerException when
   * the field is assigned.
   */
  public static void injectMPresenter(
      JoinClassActivity instance, Provider<JoinClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
