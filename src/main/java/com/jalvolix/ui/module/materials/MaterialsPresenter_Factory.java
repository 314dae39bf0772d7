/*
 * Builds MaterialsPresenter instances for Dagger. Each get call creates a new presenter from the
 * current view and MaterialService providers, then runs the members injector. That injector calls
 * the presenter's @Inject method setupListeners, which registers the presenter with the view.
 * Nothing is cached between calls.
 */
package com.jalvolix.ui.module.materials;

import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaterialsPresenter_Factory implements Factory<MaterialsPresenter> {
  private final MembersInjector<MaterialsPresenter> materialsPresenterMembersInjector;

  private final Provider<MaterialsContract.View> viewProvider;

  private final Provider<MaterialService> materialServiceProvider;

  public MaterialsPresenter_Factory(
      MembersInjector<MaterialsPresenter> materialsPresenterMembersInjector,
      Provider<MaterialsContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider) {
    assert materialsPresenterMembersInjector != null;
    this.materialsPresenterMembersInjector = materialsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert materialServiceProvider != null;
    this.materialServiceProvider = materialServiceProvider;
  }

  @Override
  public MaterialsPresenter get() {
    // Construction finishes before members injection, so setupListeners hands a fully built
    // presenter to the view.
    return MembersInjectors.injectMembers(
        materialsPresenterMembersInjector,
        new MaterialsPresenter(viewProvider.get(), materialServiceProvider.get()));
  }

  /**
   * Static entry point for generated components; it only wraps the three providers in a new
   * factory.
   */
  public static Factory<MaterialsPresenter> create(
      MembersInjector<MaterialsPresenter> materialsPresenterMembersInjector,
      Provider<MaterialsContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider) {
    return new MaterialsPresenter_Factory(
        materialsPresenterMembersInjector, viewProvider, materialServiceProvider);
  }
}
