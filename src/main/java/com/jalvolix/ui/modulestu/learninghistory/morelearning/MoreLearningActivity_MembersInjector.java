/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectMPresenter performs the same
 * assignment without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreLearningActivity_MembersInjector
    implements MembersInjector<MoreLearningActivity> {
  private final Provider<MoreLearningPresenter> mPresenterProvider;

  public MoreLearningActivity_MembersInjector(
      Provider<MoreLearningPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreLearningActivity> create(
      Provider<MoreLearningPresenter> mPresenterProvider) {
    return new MoreLearningActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreLearningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider for an instance; with the component's uncached presenter
    // provider, that means a new presenter per injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MoreLearningActivity instance, Provider<MoreLearningPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
