/*
 * Builds UnPublishListPresenter for injection. Each get() pulls a view, a show type and a service
 * from the held providers and calls the constructor. It then runs the members injector on the new
 * instance, so member injection is complete before the presenter is returned. create is a static
 * wrapper over the constructor.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnPublishListPresenter_Factory implements Factory<UnPublishListPresenter> {
  private final MembersInjector<UnPublishListPresenter> unPublishListPresenterMembersInjector;

  private final Provider<UnPublishListContract.View> viewProvider;

  private final Provider<String> showTypeProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  /**
   * Every provider is required, but these asserts reject a null only when assertions are enabled
   * at runtime.
   */
  public UnPublishListPresenter_Factory(
      MembersInjector<UnPublishListPresenter> unPublishListPresenterMembersInjector,
      Provider<UnPublishListContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    assert unPublishListPresenterMembersInjector != null;
    this.unPublishListPresenterMembersInjector = unPublishListPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert showTypeProvider != null;
    this.showTypeProvider = showTypeProvider;
    assert homeWorkServiceProvider != null;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public UnPublishListPresenter get() {
    // The providers are queried on every call, so each get() yields a new presenter unless a
    // provider caches its own value.
    return MembersInjectors.injectMembers(
        unPublishListPresenterMembersInjector,
        new UnPublishListPresenter(
            viewProvider.get(), showTypeProvider.get(), homeWorkServiceProvider.get()));
  }

  public static Factory<UnPublishListPresenter> create(
      MembersInjector<UnPublishListPresenter> unPublishListPresenterMembersInjector,
      Provider<UnPublishListContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    return new UnPublishListPresenter_Factory(
        unPublishListPresenterMembersInjector,
        viewProvider,
        showTypeProvider,
        homeWorkServiceProvider);
  }
}
