/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers throws a
 * NullPointerException for a null activity before asking the provider. The static injectMPresenter
 * assigns the field with no null check. Both call get once per injection, and whatever the
 * provider returns on that call becomes the field value.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PTalkGradeActivity_MembersInjector
    implements MembersInjector<P2PTalkGradeActivity> {
  private final Provider<P2PTalkGradePresenter> mPresenterProvider;

  public P2PTalkGradeActivity_MembersInjector(Provider<P2PTalkGradePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2PTalkGradeActivity> create(
      Provider<P2PTalkGradePresenter> mPresenterProvider) {
    return new P2PTalkGradeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(P2PTalkGradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      P2PTalkGradeActivity instance, Provider<P2PTalkGradePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
