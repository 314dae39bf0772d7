/*
 * Fills MyClassOfTecActivity's mPresenter field from a presenter provider. injectMembers rejects a
 * null activity and then assigns a new provider result. The static injectMPresenter does the same
 * assignment without the null check.
 */
package com.jalvolix.ui.moduletec.myclasses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassOfTecActivity_MembersInjector
    implements MembersInjector<MyClassOfTecActivity> {
  private final Provider<MyClassOfTecPresenter> mPresenterProvider;

  public MyClassOfTecActivity_MembersInjector(Provider<MyClassOfTecPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyClassOfTecActivity> create(
      Provider<MyClassOfTecPresenter> mPresenterProvider) {
    return new MyClassOfTecActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyClassOfTecActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MyClassOfTecActivity instance, Provider<MyClassOfTecPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
