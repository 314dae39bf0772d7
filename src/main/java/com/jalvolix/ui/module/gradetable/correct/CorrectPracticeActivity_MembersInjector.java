/*
 * Dagger members injector that sets CorrectPracticeActivity's mPresenter from a presenter
 * provider.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorrectPracticeActivity_MembersInjector implements MembersInjector<CorrectPracticeActivity> {
  /**
   * Supplies the presenter each time one is injected.
   */
  private final Provider<CorrectPracticePresenter> mPresenterProvider;

  public CorrectPracticeActivity_MembersInjector(
      Provider<CorrectPracticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CorrectPracticeActivity> create(
      Provider<CorrectPracticePresenter> mPresenterProvider) {
    return new CorrectPracticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CorrectPracticeActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again, so the presenter's scope decides whether the instance is
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field from a given provider, without a null check on the activity.
   */
  public static void injectMPresenter(
      CorrectPracticeActivity instance, Provider<CorrectPracticePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
