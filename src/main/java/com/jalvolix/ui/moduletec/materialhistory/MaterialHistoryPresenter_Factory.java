/*
 * Builds MaterialHistoryPresenter instances. Each get call takes a fresh view, show type and
 * service from the three providers and constructs a presenter. It then applies the members
 * injector, so that the presenter's @Inject method setupListeners runs on the new object before it
 * is returned. The static create method only wraps the four arguments in a new factory.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaterialHistoryPresenter_Factory implements Factory<MaterialHistoryPresenter> {

  /**
   * Performs the method injection that the constructor alone does not do; skipping it would leave
   * the view without its presenter and without the show type.
   */
  private final MembersInjector<MaterialHistoryPresenter> materialHistoryPresenterMembersInjector;

  private final Provider<MaterialHistoryContract.View> viewProvider;

  private final Provider<String> showTypeProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public MaterialHistoryPresenter_Factory(
      MembersInjector<MaterialHistoryPresenter> materialHistoryPresenterMembersInjector,
      Provider<MaterialHistoryContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    this.materialHistoryPresenterMembersInjector = materialHistoryPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.showTypeProvider = showTypeProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public MaterialHistoryPresenter get() {
    // The providers are read in constructor parameter order (view, show type, then service), and
    // each call builds a separate presenter.
    return MembersInjectors.injectMembers(
        materialHistoryPresenterMembersInjector,
        new MaterialHistoryPresenter(
            viewProvider.get(), showTypeProvider.get(), homeWorkServiceProvider.get()));
  }

  public static Factory<MaterialHistoryPresenter> create(
      MembersInjector<MaterialHistoryPresenter> materialHistoryPresenterMembersInjector,
      Provider<MaterialHistoryContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    return new MaterialHistoryPresenter_Factory(
        materialHistoryPresenterMembersInjector,
        viewProvider,
        showTypeProvider,
        homeWorkServiceProvider);
  }
}
