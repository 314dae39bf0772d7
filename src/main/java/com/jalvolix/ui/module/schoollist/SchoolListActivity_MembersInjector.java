/*
 * Sets the activity's presenter field from a provider, fetching a new instance on each call.
 */
package com.jalvolix.ui.module.schoollist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListActivity_MembersInjector
    implements MembersInjector<SchoolListActivity> {
  private final Provider<SchoolListPresenter> mPresenterProvider;

  public SchoolListActivity_MembersInjector(Provider<SchoolListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolListActivity> create(
      Provider<SchoolListPresenter> mPresenterProvider) {
    return new SchoolListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolListActivity instance) {
    // A null activity is rejected up front with a fixed message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Single-field variant; unlike injectMembers, it does not check the instance for null first.
   */
  public static void injectMPresenter(
      SchoolListActivity instance, Provider<SchoolListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
