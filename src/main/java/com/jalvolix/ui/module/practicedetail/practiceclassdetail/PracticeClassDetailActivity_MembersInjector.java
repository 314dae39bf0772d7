/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity with
 * NullPointerException before asking the provider, while the static injectMPresenter makes the
 * same assignment without that check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeClassDetailActivity_MembersInjector
    implements MembersInjector<PracticeClassDetailActivity> {
  private final Provider<PracticeClassDetailPresenter> mPresenterProvider;

  public PracticeClassDetailActivity_MembersInjector(
      Provider<PracticeClassDetailPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider would fail
    // later, when get is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeClassDetailActivity> create(
      Provider<PracticeClassDetailPresenter> mPresenterProvider) {
    return new PracticeClassDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeClassDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PracticeClassDetailActivity instance,
      Provider<PracticeClassDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
