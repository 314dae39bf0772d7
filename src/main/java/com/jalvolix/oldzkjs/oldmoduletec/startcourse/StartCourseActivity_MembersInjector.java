/*
 * Sets StartCourseActivity's mPresenter field from a presenter provider. injectMembers rejects a
 * null activity with NullPointerException and then asks the provider for a presenter on every
 * call. The static injectMPresenter makes the same assignment without the null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartCourseActivity_MembersInjector implements MembersInjector<StartCourseActivity> {
  private final Provider<StartCoursePresenter> mPresenterProvider;

  public StartCourseActivity_MembersInjector(Provider<StartCoursePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartCourseActivity> create(
      Provider<StartCoursePresenter> mPresenterProvider) {
    return new StartCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartCourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct assignment needs mPresenter to stay non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StartCourseActivity instance, Provider<StartCoursePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
