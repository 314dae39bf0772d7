/*
 * Builds a PublishMaterialPresenter on demand for Dagger. Each get() takes a view, a publish-type
 * string and a HomeWorkService from their providers and constructs the presenter with them. It
 * then runs the members injector on the new instance before returning it. The static create method
 * is how a component wires the four collaborators into one factory.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishMaterialPresenter_Factory implements Factory<PublishMaterialPresenter> {
  private final MembersInjector<PublishMaterialPresenter>
      publishMaterialPresenterMembersInjector;

  private final Provider<PublishMaterialContract.View> viewProvider;

  private final Provider<String> publishTypeProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public PublishMaterialPresenter_Factory(
      MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector,
      Provider<PublishMaterialContract.View> viewProvider,
      Provider<String> publishTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    this.publishMaterialPresenterMembersInjector = publishMaterialPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.publishTypeProvider = publishTypeProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public PublishMaterialPresenter get() {
    // The presenter is fully constructed before the members injector runs, so any method the
    // injector calls on it, such as setupListeners, already sees the constructor arguments stored.
    return MembersInjectors.injectMembers(
        publishMaterialPresenterMembersInjector,
        new PublishMaterialPresenter(
            viewProvider.get(), publishTypeProvider.get(), homeWorkServiceProvider.get()));
  }

  public static Factory<PublishMaterialPresenter> create(
      MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector,
      Provider<PublishMaterialContract.View> viewProvider,
      Provider<String> publishTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    return new PublishMaterialPresenter_Factory(
        publishMaterialPresenterMembersInjector, viewProvider, publishTypeProvider, homeWorkServiceProvider);
  }
}
