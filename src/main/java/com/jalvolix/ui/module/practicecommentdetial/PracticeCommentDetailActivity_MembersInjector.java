/*
 * Fills the activity's package-visible mPresenter field from a presenter provider. injectMembers
 * rejects a null activity with NullPointerException and then assigns mPresenterProvider.get(). The
 * static injectMPresenter does the same assignment for a given instance and provider, without the
 * null check. create is the entry point the component uses.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeCommentDetailActivity_MembersInjector
    implements MembersInjector<PracticeCommentDetailActivity> {
  private final Provider<PracticeCommentDetailPresenter> mPresenterProvider;

  public PracticeCommentDetailActivity_MembersInjector(
      Provider<PracticeCommentDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeCommentDetailActivity> create(
      Provider<PracticeCommentDetailPresenter> mPresenterProvider) {
    return new PracticeCommentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeCommentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PracticeCommentDetailActivity instance,
      Provider<PracticeCommentDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
