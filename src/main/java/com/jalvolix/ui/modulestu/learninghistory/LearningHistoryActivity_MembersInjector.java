/*
 * Sets the activity's mPresenter field from a presenter provider, calling get once per injection.
 * injectMembers checks for a null activity first. The static injectMPresenter does the same
 * assignment without that check, for callers that already hold the provider.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * LearningHistoryActivity_MembersInjector
 * 学习记录主页
 */
public final class LearningHistoryActivity_MembersInjector
    implements MembersInjector<LearningHistoryActivity> {
  private final Provider<LearningHistoryPresenter> mPresenterProvider;

  public LearningHistoryActivity_MembersInjector(
      Provider<LearningHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningHistoryActivity> create(
      Provider<LearningHistoryPresenter> mPresenterProvider) {
    return new LearningHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, which is why mPresenter in the activity cannot be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LearningHistoryActivity instance,
      Provider<LearningHistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
