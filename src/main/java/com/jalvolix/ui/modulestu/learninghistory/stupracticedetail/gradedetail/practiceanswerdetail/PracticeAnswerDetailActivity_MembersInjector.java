/*
 * Sets the activity's mPresenter field from a presenter provider. The component calls
 * injectMembers, which checks for null; the static injectMPresenter does the same assignment for
 * one instance without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeAnswerDetailActivity_MembersInjector
    implements MembersInjector<PracticeAnswerDetailActivity> {
  private final Provider<PracticeAnswerDetailPresenter> mPresenterProvider;

  public PracticeAnswerDetailActivity_MembersInjector(
      Provider<PracticeAnswerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeAnswerDetailActivity> create(
      Provider<PracticeAnswerDetailPresenter> mPresenterProvider) {
    return new PracticeAnswerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeAnswerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so injecting the same activity twice replaces the field with
    // whatever the provider returns the second time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PracticeAnswerDetailActivity instance, Provider<PracticeAnswerDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
