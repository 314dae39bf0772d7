/*
 * Fills the activity's @Inject presenter field. injectMembers rejects a null target, then assigns
 * the value from the presenter provider, asking the provider again on each call.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnSubmitStuListActivity_MembersInjector
    implements MembersInjector<UnSubmitStuListActivity> {
  private final Provider<UnSubmitStuListPresenter> mPresenterProvider;

  public UnSubmitStuListActivity_MembersInjector(
      Provider<UnSubmitStuListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnSubmitStuListActivity> create(
      Provider<UnSubmitStuListPresenter> mPresenterProvider) {
    return new UnSubmitStuListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnSubmitStuListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment. It takes the provider per call and has no explicit null
   * check, so a null instance throws NullPointerException on the field write.
   */
  public static void injectMPresenter(
      UnSubmitStuListActivity instance, Provider<UnSubmitStuListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
