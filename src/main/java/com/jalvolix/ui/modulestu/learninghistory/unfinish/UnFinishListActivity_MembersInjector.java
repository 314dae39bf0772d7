/*
 * Assigns UnFinishListActivity.mPresenter from a presenter provider. The generated component
 * creates one injector through create() and calls injectMembers on each activity it injects.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnFinishListActivity_MembersInjector
    implements MembersInjector<UnFinishListActivity> {
  private final Provider<UnFinishListPresenter> mPresenterProvider;

  public UnFinishListActivity_MembersInjector(Provider<UnFinishListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnFinishListActivity> create(
      Provider<UnFinishListPresenter> mPresenterProvider) {
    return new UnFinishListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnFinishListActivity instance) {
    // A null activity fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant does not check the instance for null.
   */
  public static void injectMPresenter(
      UnFinishListActivity instance, Provider<UnFinishListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
