/*
 * Assigns GradeDetailActivity.mPresenter from a presenter provider in one of two ways.
 * injectMembers first rejects a null activity with NullPointerException; the static
 * injectMPresenter assigns directly without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeDetailActivity_MembersInjector
    implements MembersInjector<GradeDetailActivity> {
  private final Provider<GradeDetailPresenter> mPresenterProvider;

  public GradeDetailActivity_MembersInjector(Provider<GradeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GradeDetailActivity> create(
      Provider<GradeDetailPresenter> mPresenterProvider) {
    return new GradeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GradeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider's get again, so injecting the same activity twice asks the
    // provider twice.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      GradeDetailActivity instance, Provider<GradeDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
