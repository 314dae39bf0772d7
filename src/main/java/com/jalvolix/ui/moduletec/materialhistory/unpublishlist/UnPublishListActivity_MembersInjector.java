/*
 * Fills the activity's presenter field from a presenter provider; injectMembers rejects a null
 * activity, while the static helper does the same assignment without that check.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnPublishListActivity_MembersInjector implements MembersInjector<UnPublishListActivity> {
  private final Provider<UnPublishListPresenter> mPresenterProvider;

  public UnPublishListActivity_MembersInjector(Provider<UnPublishListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory the component uses to build this injector.
   */
  public static MembersInjector<UnPublishListActivity> create(Provider<UnPublishListPresenter> mPresenterProvider) {  
      return new UnPublishListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnPublishListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so injecting twice assigns the result of a second
    // call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(UnPublishListActivity instance, Provider<UnPublishListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
