/*
 * Fills ActiveDetailActivity's mPresenter field from a Provider. injectMembers rejects a null
 * activity and then assigns one presenter taken from the provider. The static injectMPresenter
 * does the same assignment without the null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveDetailActivity_MembersInjector
    implements MembersInjector<ActiveDetailActivity> {
  private final Provider<ActiveDetailPresenter> mPresenterProvider;

  public ActiveDetailActivity_MembersInjector(Provider<ActiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveDetailActivity> create(
      Provider<ActiveDetailPresenter> mPresenterProvider) {
    return new ActiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible so that it can be set directly here. It is assigned once per
    // injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ActiveDetailActivity instance, Provider<ActiveDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
