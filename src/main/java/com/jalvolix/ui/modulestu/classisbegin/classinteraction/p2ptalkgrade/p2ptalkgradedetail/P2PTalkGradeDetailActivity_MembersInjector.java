/*
 * Sets mPresenter on a P2PTalkGradeDetailActivity from the presenter provider passed to it at
 * creation. injectMembers throws a NullPointerException for a null activity and calls the provider
 * once per injection. injectMPresenter makes the same assignment without the null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PTalkGradeDetailActivity_MembersInjector implements MembersInjector<P2PTalkGradeDetailActivity> {
  private final Provider<P2PTalkGradeDetailPresenter> mPresenterProvider;

  public P2PTalkGradeDetailActivity_MembersInjector(
      Provider<P2PTalkGradeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2PTalkGradeDetailActivity> create(
      Provider<P2PTalkGradeDetailPresenter> mPresenterProvider) {
    return new P2PTalkGradeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(P2PTalkGradeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned from outside the activity, so it cannot be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      P2PTalkGradeDetailActivity instance, Provider<P2PTalkGradeDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
