/*
 * Fills the activity's mPresenter field from a provider. The field is package-private, so this
 * same-package class can assign it, and injectMembers is what the component's inject call reaches.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectErrorAnswerActivity_MembersInjector implements MembersInjector<CollectErrorAnswerActivity> {
  private final Provider<CollectErrorAnswerPresenter> mPresenterProvider;

  public CollectErrorAnswerActivity_MembersInjector(
      Provider<CollectErrorAnswerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectErrorAnswerActivity> create(
      Provider<CollectErrorAnswerPresenter> mPresenterProvider) {
    return new CollectErrorAnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectErrorAnswerActivity instance) {
    // A null activity is rejected up front instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but static and without the null check, so the caller must
   * pass a non-null instance.
   */
  public static void injectMPresenter(
      CollectErrorAnswerActivity instance, Provider<CollectErrorAnswerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
