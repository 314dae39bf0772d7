/*
 * Fills CourseIndexActivity's mPresenter field from a Provider of CourseIndexPresenter. Every
 * injection asks the provider again, so whether activities share a presenter depends on how the
 * provider is scoped.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseIndexActivity_MembersInjector implements MembersInjector<CourseIndexActivity> {
  private final Provider<CourseIndexPresenter> mPresenterProvider;

  public CourseIndexActivity_MembersInjector(Provider<CourseIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseIndexActivity> create(Provider<CourseIndexPresenter> mPresenterProvider) {
    return new CourseIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseIndexActivity instance) {
    // A null target fails at once with a clear NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets just this one field without building an injector; unlike injectMembers,
   * it has no null check.
   */
  public static void injectMPresenter(CourseIndexActivity instance, Provider<CourseIndexPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
