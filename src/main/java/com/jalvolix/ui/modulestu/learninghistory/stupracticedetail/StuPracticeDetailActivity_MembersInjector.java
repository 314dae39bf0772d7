/*
 * Fills the activity's injected mPresenter field from a presenter provider, either through the
 * MembersInjector instance or through the static helper.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StuPracticeDetailActivity_MembersInjector
    implements MembersInjector<StuPracticeDetailActivity> {
  private final Provider<StuPracticeDetailPresenter> mPresenterProvider;

  public StuPracticeDetailActivity_MembersInjector(
      Provider<StuPracticeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StuPracticeDetailActivity> create(
      Provider<StuPracticeDetailPresenter> mPresenterProvider) {
    return new StuPracticeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StuPracticeDetailActivity instance) {
    // A null target fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on the provider for each injection, so whether the presenter is shared depends on
    // the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(StuPracticeDetailActivity instance,
      Provider<StuPracticeDetailPresenter> mPresenterProvider) {
    // Same field write as injectMembers but without the null check.
    instance.mPresenter = mPresenterProvider.get();
  }
}
