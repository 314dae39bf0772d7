/*
 * Assigns the activity's mPresenter field from a presenter provider.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectHomeWorkActivity_MembersInjector
    implements MembersInjector<SelectHomeWorkActivity> {
  private final Provider<SelectHomeWorkPresenter> mPresenterProvider;

  public SelectHomeWorkActivity_MembersInjector(Provider<SelectHomeWorkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectHomeWorkActivity> create(
      Provider<SelectHomeWorkPresenter> mPresenterProvider) {
    return new SelectHomeWorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectHomeWorkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may assign a different presenter
    // instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * No null check here, unlike injectMembers.
   */
  public static void injectMPresenter(
      SelectHomeWorkActivity instance, Provider<SelectHomeWorkPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
