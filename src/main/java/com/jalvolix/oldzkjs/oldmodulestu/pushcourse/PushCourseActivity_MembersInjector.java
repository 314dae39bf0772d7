/*
 * Fills the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity, while the static helper skips that check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushCourseActivity_MembersInjector
    implements MembersInjector<PushCourseActivity> {
  private final Provider<PushCoursePresenter> mPresenterProvider;

  public PushCourseActivity_MembersInjector(Provider<PushCoursePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushCourseActivity> create(
      Provider<PushCoursePresenter> mPresenterProvider) {
    return new PushCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushCourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; with the uncached factory in this component, that yields
    // a new presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PushCourseActivity instance, Provider<PushCoursePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
