/*
 * Builds OffLinePresenter instances: each get pulls a view and a MaterialService from its
 * providers, constructs a new presenter, then runs member injection on it so that setupListeners
 * links it to the view. No instance is kept, so every get returns a separate presenter.
 */
package com.jalvolix.ui.module.offline;

import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OffLinePresenter_Factory implements Factory<OffLinePresenter> {
  private final MembersInjector<OffLinePresenter> offLinePresenterMembersInjector;

  private final Provider<OffLineContract.View> viewProvider;

  private final Provider<MaterialService> materialServiceProvider;

  public OffLinePresenter_Factory(
      MembersInjector<OffLinePresenter> offLinePresenterMembersInjector,
      Provider<OffLineContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider) {
    assert offLinePresenterMembersInjector != null;
    this.offLinePresenterMembersInjector = offLinePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert materialServiceProvider != null;
    this.materialServiceProvider = materialServiceProvider;
  }

  @Override
  public OffLinePresenter get() {
    // Construction comes first and member injection second, so setPresenter is called on the same
    // view that was passed to the constructor.
    return MembersInjectors.injectMembers(
        offLinePresenterMembersInjector,
        new OffLinePresenter(viewProvider.get(), materialServiceProvider.get()));
  }

  public static Factory<OffLinePresenter> create(
      MembersInjector<OffLinePresenter> offLinePresenterMembersInjector,
      Provider<OffLineContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider) {
    return new OffLinePresenter_Factory(
        offLinePresenterMembersInjector, viewProvider, materialServiceProvider);
  }
}
