/*
 * Sets PracticeDetailActivity's presenter field from a provider, either on a given instance
 * through injectMembers or through the static helper.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeDetailActivity_MembersInjector implements MembersInjector<PracticeDetailActivity> {
  private final Provider<PracticeDetailPresenter> mPresenterProvider;

  public PracticeDetailActivity_MembersInjector(Provider<PracticeDetailPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeDetailActivity> create(Provider<PracticeDetailPresenter> mPresenterProvider) {
    return new PracticeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeDetailActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check, for callers holding their own provider.
   */
  public static void injectMPresenter(PracticeDetailActivity instance, Provider<PracticeDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
