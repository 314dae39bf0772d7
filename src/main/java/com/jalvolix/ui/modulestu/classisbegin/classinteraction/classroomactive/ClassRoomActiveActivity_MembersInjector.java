/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity, while the static injectMPresenter does the same assignment without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomActiveActivity_MembersInjector
    implements MembersInjector<ClassRoomActiveActivity> {
  private final Provider<ClassRoomActivePresenter> mPresenterProvider;

  public ClassRoomActiveActivity_MembersInjector(
      Provider<ClassRoomActivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRoomActiveActivity> create(
      Provider<ClassRoomActivePresenter> mPresenterProvider) {
    return new ClassRoomActiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRoomActiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get call, so the provider's own scope decides whether presenter
    // instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ClassRoomActiveActivity instance, Provider<ClassRoomActivePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
