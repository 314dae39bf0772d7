/*
 * Sets the activity's presenter field from a provider; both injectMembers and the static
 * injectMPresenter take a new value from the provider on each call.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseTopicActivity_MembersInjector
    implements MembersInjector<CourseTopicActivity> {
  private final Provider<CourseTopicPresenter> mPresenterProvider;

  public CourseTopicActivity_MembersInjector(Provider<CourseTopicPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CourseTopicActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CourseTopicActivity> create(
      Provider<CourseTopicPresenter> mPresenterProvider) {
    return new CourseTopicActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Static form of the same assignment; unlike injectMembers it does no null check on instance.
   */
  public static void injectMPresenter(
      CourseTopicActivity instance, Provider<CourseTopicPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
