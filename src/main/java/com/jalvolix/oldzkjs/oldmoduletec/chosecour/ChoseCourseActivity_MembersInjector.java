/*
 * Sets the activity's injected presenter field from a presenter provider, either through an
 * instance built with create or through the static injectMPresenter helper.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseCourseActivity_MembersInjector implements MembersInjector<ChoseCourseActivity> {
  private final Provider<ChoseCoursePresenter> mPresenterProvider;

  public ChoseCourseActivity_MembersInjector(
      Provider<ChoseCoursePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseCourseActivity> create(
      Provider<ChoseCoursePresenter> mPresenterProvider) {
    return new ChoseCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseCourseActivity instance) {
    // A null activity is rejected with an explicit exception; the static helper below does no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChoseCourseActivity instance, Provider<ChoseCoursePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
