/*
 * Builds the presenter for Dagger. Each get pulls a value from each of the five providers, calls
 * the constructor, then runs the members injector, which is what calls setupListeners. Every
 * presenter returned has therefore already registered itself with the view. create is a static
 * alternative to the constructor and takes the same arguments.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPublishMaterialPresenter_Factory implements Factory<EditPublishMaterialPresenter> {
  /**
   * Applied after construction; if it did not run, the view would never receive its presenter or
   * its initial data.
   */
  private final MembersInjector<EditPublishMaterialPresenter> editPublishMaterialPresenterMembersInjector;
  private final Provider<EditPublishMaterialContract.View> viewProvider;
  /**
   * Three fields share the type Provider<String>, so only their position in the constructor
   * decides which named value becomes the show type, the practice id and the plan id. Swapping
   * arguments would silently mix them up.
   */
  private final Provider<String> showTypeProvider;
  private final Provider<String> practiceIdProvider;
  private final Provider<String> practicePlanIdProvider;
  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public EditPublishMaterialPresenter_Factory(
      MembersInjector<EditPublishMaterialPresenter> editPublishMaterialPresenterMembersInjector,
      Provider<EditPublishMaterialContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    this.editPublishMaterialPresenterMembersInjector = editPublishMaterialPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.showTypeProvider = showTypeProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public EditPublishMaterialPresenter get() {
    // The argument order matches the presenter constructor: view, show type, practice id, plan id,
    // service. injectMembers returns the same instance once setupListeners has run on it.
    return MembersInjectors.injectMembers(
        editPublishMaterialPresenterMembersInjector,
        new EditPublishMaterialPresenter(
            viewProvider.get(),
            showTypeProvider.get(),
            practiceIdProvider.get(),
            practicePlanIdProvider.get(),
            homeWorkServiceProvider.get()));
  }

  public static Factory<EditPublishMaterialPresenter> create(
      MembersInjector<EditPublishMaterialPresenter> editPublishMaterialPresenterMembersInjector,
      Provider<EditPublishMaterialContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    return new EditPublishMaterialPresenter_Factory(
        editPublishMaterialPresenterMembersInjector,
        viewProvider,
        showTypeProvider,
        practiceIdProvider,
        practicePlanIdProvider,
        homeWorkServiceProvider);
  }
}
