/*
 * Members injector that sets CourseClassManActivity.mPresenter by calling get on a presenter
 * provider. injectMembers throws NullPointerException for a null activity. The static
 * injectMPresenter makes the same assignment without that null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassManActivity_MembersInjector implements MembersInjector<CourseClassManActivity> {
  private final Provider<CourseClassManPresenter> mPresenterProvider;

  public CourseClassManActivity_MembersInjector(
      Provider<CourseClassManPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseClassManActivity> create(
      Provider<CourseClassManPresenter> mPresenterProvider) {
    return new CourseClassManActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseClassManActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CourseClassManActivity instance, Provider<CourseClassManPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
