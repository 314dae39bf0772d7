/*
 * Fills the activity's injected presenter field from a provider. The component builds this
 * injector once and runs injectMembers on each activity passed to inject.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2MTalkGradeActivity_MembersInjector
    implements MembersInjector<P2MTalkGradeActivity> {
  private final Provider<P2MTalkGradePresenter> mPresenterProvider;

  public P2MTalkGradeActivity_MembersInjector(Provider<P2MTalkGradePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2MTalkGradeActivity> create(
      Provider<P2MTalkGradePresenter> mPresenterProvider) {
    return new P2MTalkGradeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(P2MTalkGradeActivity instance) {
    // A null activity fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the field directly, without the null check.
   */
  public static void injectMPresenter(
      P2MTalkGradeActivity instance, Provider<P2MTalkGradePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
