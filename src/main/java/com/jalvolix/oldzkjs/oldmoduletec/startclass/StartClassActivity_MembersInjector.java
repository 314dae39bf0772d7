/*
 * Sets the activity's mPresenter field from the provider it was created with. injectMembers
 * rejects a null activity. The static injectMPresenter does the same assignment for a given
 * instance and provider without that null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartClassActivity_MembersInjector implements MembersInjector<StartClassActivity> {
  private final Provider<StartClassPresenter> mPresenterProvider;

  public StartClassActivity_MembersInjector(Provider<StartClassPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartClassActivity> create(
      Provider<StartClassPresenter> mPresenterProvider) {
    return new StartClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice replaces the presenter with whatever
    // the provider returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StartClassActivity instance, Provider<StartClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
