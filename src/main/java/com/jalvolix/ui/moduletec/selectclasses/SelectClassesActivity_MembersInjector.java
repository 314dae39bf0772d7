/*
 * Fills the activity's presenter field from a Provider, so each injectMembers call takes a new
 * value from that provider.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectClassesActivity_MembersInjector
    implements MembersInjector<SelectClassesActivity> {
  private final Provider<SelectClassesPresenter> mPresenterProvider;

  public SelectClassesActivity_MembersInjector(
      Provider<SelectClassesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectClassesActivity> create(
      Provider<SelectClassesPresenter> mPresenterProvider) {
    return new SelectClassesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectClassesActivity instance) {
    // A null activity fails fast with a NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment: it takes the provider on each call and skips the null
   * check.
   */
  public static void injectMPresenter(
      SelectClassesActivity instance, Provider<SelectClassesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
