/*
 * Fills StudentOfClassActivity's mPresenter field from a presenter provider; the component makes
 * one instance through create and calls injectMembers when the activity is injected.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentOfClassActivity_MembersInjector
    implements MembersInjector<StudentOfClassActivity> {
  private final Provider<StudentOfClassPresenter> mPresenterProvider;

  public StudentOfClassActivity_MembersInjector(
      Provider<StudentOfClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentOfClassActivity> create(
      Provider<StudentOfClassPresenter> mPresenterProvider) {
    return new StudentOfClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentOfClassActivity instance) {
    // This null check guards injectMembers only; the static injectMPresenter below uses instance
    // without it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get from the provider, so injecting twice asks the provider twice.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StudentOfClassActivity instance, Provider<StudentOfClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
