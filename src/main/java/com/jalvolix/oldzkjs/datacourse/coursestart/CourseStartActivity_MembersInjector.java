/*
 * Sets an activity's mPresenter from a presenter provider. injectMembers rejects a null activity
 * with a NullPointerException before assigning, while the static injectMPresenter assigns without
 * that check. Each call asks the provider again, so the instance depends on how that provider is
 * scoped.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import dagger.MembersInjector;

import javax.inject.Provider;

public  final class CourseStartActivity_MembersInjector implements MembersInjector<CourseStartActivity> {
  private final Provider<CourseStartPresenter> mPresenterProvider;

  public CourseStartActivity_MembersInjector(
      Provider<CourseStartPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseStartActivity> create(
      Provider<CourseStartPresenter> mPresenterProvider) {
    return new CourseStartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseStartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this one field is injected; no views or other members are touched.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CourseStartActivity instance, Provider<CourseStartPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
