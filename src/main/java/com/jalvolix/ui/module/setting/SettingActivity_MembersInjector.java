/*
 * Dagger member injector that assigns SettingActivity.mPresenter. It asks the provider for one
 * presenter per injection, so how presenters are shared is decided by whoever supplies the
 * provider, here DaggerSettingComponent.
 */
package com.jalvolix.ui.module.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Kept as given and queried once on every injection.
   */
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per call, so injecting the same activity twice replaces its presenter with whatever
    // the provider returns next.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SettingActivity instance, Provider<SettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
