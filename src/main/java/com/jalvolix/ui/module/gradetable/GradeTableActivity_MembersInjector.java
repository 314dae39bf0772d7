/*
 * Sets GradeTableActivity's mPresenter field from a Provider, once per injectMembers call, after
 * rejecting a null activity.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeTableActivity_MembersInjector
    implements MembersInjector<GradeTableActivity> {
  private final Provider<GradeTablePresenter> mPresenterProvider;

  public GradeTableActivity_MembersInjector(Provider<GradeTablePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GradeTableActivity> create(
      Provider<GradeTablePresenter> mPresenterProvider) {
    return new GradeTableActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GradeTableActivity instance) {
    // Null activity fails with an explicit message rather than a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant skips the null check.
   */
  public static void injectMPresenter(
      GradeTableActivity instance, Provider<GradeTablePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
