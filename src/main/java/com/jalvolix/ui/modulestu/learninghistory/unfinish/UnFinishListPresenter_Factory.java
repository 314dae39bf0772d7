/*
 * Builds UnFinishListPresenter objects for Dagger. get pulls the view, the homework service and
 * the show-type string from their providers and calls the constructor. It then runs the members
 * injector, and that step invokes the presenter's @Inject setupListeners. Each call to get creates
 * a new presenter, and create is a static shortcut for the constructor.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnFinishListPresenter_Factory implements Factory<UnFinishListPresenter> {
  private final MembersInjector<UnFinishListPresenter> unFinishListPresenterMembersInjector;

  private final Provider<UnFinishListContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<String> showTypeProvider;

  public UnFinishListPresenter_Factory(
      MembersInjector<UnFinishListPresenter> unFinishListPresenterMembersInjector,
      Provider<UnFinishListContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> showTypeProvider) {
    // These checks reject null providers only when JVM assertions are enabled.
    assert unFinishListPresenterMembersInjector != null;
    this.unFinishListPresenterMembersInjector = unFinishListPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert homeWorkServiceProvider != null;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    assert showTypeProvider != null;
    this.showTypeProvider = showTypeProvider;
  }

  @Override
  public UnFinishListPresenter get() {
    // injectMembers returns the same instance after injecting it, so the caller gets a presenter
    // that is already registered with its view.
    return MembersInjectors.injectMembers(
        unFinishListPresenterMembersInjector,
        new UnFinishListPresenter(
            viewProvider.get(), homeWorkServiceProvider.get(), showTypeProvider.get()));
  }

  public static Factory<UnFinishListPresenter> create(
      MembersInjector<UnFinishListPresenter> unFinishListPresenterMembersInjector,
      Provider<UnFinishListContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> showTypeProvider) {
    return new UnFinishListPresenter_Factory(
        unFinishListPresenterMembersInjector, viewProvider, homeWorkServiceProvider, showTypeProvider);
  }
}
