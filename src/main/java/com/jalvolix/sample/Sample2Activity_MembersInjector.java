/*
 * A Dagger members injector for Sample2Activity that fills its mPresenter field from a Provider.
 * The component creates it through create(), then calls injectMembers() once for each activity.
 */
package com.jalvolix.sample;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sample2Activity_MembersInjector implements MembersInjector<Sample2Activity> {
  private final Provider<Sample2Presenter> mPresenterProvider;

  public Sample2Activity_MembersInjector(Provider<Sample2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sample2Activity> create(
      Provider<Sample2Presenter> mPresenterProvider) {
    return new Sample2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sample2Activity instance) {
    // A null activity fails with this message before any provider is called, so no presenter is
    // built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static helper that sets only mPresenter from the given provider. Unlike injectMembers, it
   * has no null check, so a null instance fails when the field is assigned.
   */
  public static void injectMPresenter(
      Sample2Activity instance, Provider<Sample2Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
