/*
 * Builds a PublishMaterialPresenter. It pulls the view, the publish type and the service from
 * their providers, calls the constructor, and then runs the members injector, which applies method
 * injection such as setupListeners. This order means the view is wired only after the presenter
 * exists. No instance is cached here, so each get call yields a new presenter.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishMaterialPresenter_Factory implements Factory<PublishMaterialPresenter> {
  private final MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector;

  private final Provider<PublishMaterialContract.View> viewProvider;

  private final Provider<String> publishTypeProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public PublishMaterialPresenter_Factory(
      MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector,
      Provider<PublishMaterialContract.View> viewProvider,
      Provider<String> publishTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    // Each null check runs only when JVM assertions are enabled.
    assert publishMaterialPresenterMembersInjector != null;
    this.publishMaterialPresenterMembersInjector = publishMaterialPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert publishTypeProvider != null;
    this.publishTypeProvider = publishTypeProvider;
    assert homeWorkServiceProvider != null;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public PublishMaterialPresenter get() {
    // injectMembers returns the same instance after injecting it, so the caller receives the
    // constructed presenter with its listeners already set up.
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
    // Static entry point that wraps the four collaborators without resolving any of them; the
    // providers are read only when get is called.
    return new PublishMaterialPresenter_Factory(
        publishMaterialPresenterMembersInjector,
        viewProvider,
        publishTypeProvider,
        homeWorkServiceProvider);
  }
}
