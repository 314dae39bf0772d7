/*
 * Sets the activity's @Inject presenter field from a provider. injectMembers throws on a null
 * activity and asks the provider again on every call, while the static injectMPresenter makes the
 * same assignment without the null check.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 班级成员列表
 */
public final class StudentOfClassActivity_MembersInjector implements MembersInjector<StudentOfClassActivity> {
  private final Provider<StudentOfClassPresenter> mPresenterProvider;

  public StudentOfClassActivity_MembersInjector(Provider<StudentOfClassPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentOfClassActivity> create(Provider<StudentOfClassPresenter> mPresenterProvider) {
    return new StudentOfClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentOfClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns whatever the provider returns; the provider, not this injector, decides whether
    // instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(StudentOfClassActivity instance, Provider<StudentOfClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
