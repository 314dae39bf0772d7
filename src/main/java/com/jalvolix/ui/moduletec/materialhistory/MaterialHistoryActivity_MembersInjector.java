/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity with NullPointerException and asks the provider again on every call.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialHistoryActivity_MembersInjector
    implements MembersInjector<MaterialHistoryActivity> {
  private final Provider<MaterialHistoryPresenter> mPresenterProvider;

  public MaterialHistoryActivity_MembersInjector(
      Provider<MaterialHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaterialHistoryActivity> create(
      Provider<MaterialHistoryPresenter> mPresenterProvider) {
    return new MaterialHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether the same presenter or a new one comes back.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns the same field without the null check, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectMPresenter(
      MaterialHistoryActivity instance, Provider<MaterialHistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
