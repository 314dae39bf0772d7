/*
 * Fills ClassScheduleActivity.mPresenter from a Provider. Each injectMembers call asks the
 * provider again, and the presenter provider in DaggerClassScheduleComponent builds a new
 * presenter on every request.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassScheduleActivity_MembersInjector
        implements MembersInjector<ClassScheduleActivity> {
  private final Provider<ClassSchedulePresenter> mPresenterProvider;

  public ClassScheduleActivity_MembersInjector(
      Provider<ClassSchedulePresenter> mPresenterProvider) {
    // This is checked only when the JVM runs with assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassScheduleActivity> create(
      Provider<ClassSchedulePresenter> mPresenterProvider) {
    return new ClassScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassScheduleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check on instance.
   */
  public static void injectMPresenter(
      ClassScheduleActivity instance, Provider<ClassSchedulePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
