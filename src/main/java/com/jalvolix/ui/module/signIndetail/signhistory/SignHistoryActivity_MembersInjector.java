/*
 * Assigns the activity's mPresenter field from a presenter provider, taking a new value from the
 * provider on each injection.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignHistoryActivity_MembersInjector
    implements MembersInjector<SignHistoryActivity> {
  private final Provider<SignHistoryPresenter> mPresenterProvider;

  public SignHistoryActivity_MembersInjector(Provider<SignHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignHistoryActivity> create(
      Provider<SignHistoryPresenter> mPresenterProvider) {
    return new SignHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignHistoryActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same single assignment for a given instance and provider, without going through
   * an injector object.
   */
  public static void injectMPresenter(
      SignHistoryActivity instance, Provider<SignHistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
