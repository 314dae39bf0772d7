/*
 * Supplies RoleSetPresenter instances to Dagger. Each get() call builds a new presenter from the
 * view and service providers, then runs member injection on it. The static create method wraps the
 * constructor, and DaggerRoleSetComponent uses it while chaining its providers.
 */
package com.jalvolix.ui.module.roleset;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoleSetPresenter_Factory implements Factory<RoleSetPresenter> {
  private final MembersInjector<RoleSetPresenter> roleSetPresenterMembersInjector;

  private final Provider<RoleSetContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public RoleSetPresenter_Factory(
      MembersInjector<RoleSetPresenter> roleSetPresenterMembersInjector,
      Provider<RoleSetContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.roleSetPresenterMembersInjector = roleSetPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  @Override
  public RoleSetPresenter get() {
    // Construction comes first, then member injection, which includes the @Inject method
    // setupListeners, so the presenter registers with a view that is already set.
    return MembersInjectors.injectMembers(
        roleSetPresenterMembersInjector,
        new RoleSetPresenter(viewProvider.get(), userSystemServiceProvider.get()));
  }

  public static Factory<RoleSetPresenter> create(
      MembersInjector<RoleSetPresenter> roleSetPresenterMembersInjector,
      Provider<RoleSetContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new RoleSetPresenter_Factory(
        roleSetPresenterMembersInjector, viewProvider, userSystemServiceProvider);
  }
}
