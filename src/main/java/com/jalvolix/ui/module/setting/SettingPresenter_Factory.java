/*
 * Builds SettingPresenter for injection. get pulls the view and UserSystemService from their
 * providers and calls the constructor. It then passes the new presenter through the members
 * injector, which runs its injected methods such as setupListeners, and returns it. Each get call
 * makes a new presenter.
 */
package com.jalvolix.ui.module.setting;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Supplies the step that runs after construction; the presenter is handed to the view only once
   * this step runs.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor arguments are fetched from the providers first, so the view exists before
    // setupListeners uses it.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
