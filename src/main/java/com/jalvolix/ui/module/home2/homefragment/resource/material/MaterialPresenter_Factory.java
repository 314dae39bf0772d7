/*
 * Supplies MaterialPresenter instances: each get call reads the view, service and course id from
 * their providers, builds a new presenter, then runs the members injector on it so setupListeners
 * has executed before the instance is returned. Nothing is cached, so every call produces a
 * separate presenter.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaterialPresenter_Factory implements Factory<MaterialPresenter> {
  private final MembersInjector<MaterialPresenter> materialPresenterMembersInjector;

  private final Provider<MaterialContract.View> viewProvider;

  private final Provider<MaterialService> materialServiceProvider;

  private final Provider<String> courseIdProvider;

  public MaterialPresenter_Factory(
      MembersInjector<MaterialPresenter> materialPresenterMembersInjector,
      Provider<MaterialContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider,
      Provider<String> courseIdProvider) {
    this.materialPresenterMembersInjector = materialPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.materialServiceProvider = materialServiceProvider;
    this.courseIdProvider = courseIdProvider;
  }

  @Override
  public MaterialPresenter get() {
    // Construction must come before injection because setupListeners reads the view and course id
    // fields that the constructor assigns.
    return MembersInjectors.injectMembers(
        materialPresenterMembersInjector,
        new MaterialPresenter(
            viewProvider.get(), materialServiceProvider.get(), courseIdProvider.get()));
  }

  /**
   * Only wraps the constructor; the providers are stored, not called, until get runs.
   */
  public static Factory<MaterialPresenter> create(
      MembersInjector<MaterialPresenter> materialPresenterMembersInjector,
      Provider<MaterialContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider,
      Provider<String> courseIdProvider) {
    return new MaterialPresenter_Factory(
        materialPresenterMembersInjector, viewProvider, materialServiceProvider, courseIdProvider);
  }
}
