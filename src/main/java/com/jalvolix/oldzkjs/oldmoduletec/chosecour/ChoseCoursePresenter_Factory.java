/*
 * Builds a presenter from the current view and AttendService providers, then runs member injection
 * on it so that its setupListeners step registers it with the view. Every get builds a new
 * presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoseCoursePresenter_Factory implements Factory<ChoseCoursePresenter> {
  private final MembersInjector<ChoseCoursePresenter> choseCoursePresenterMembersInjector;

  private final Provider<ChoseCourseContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public ChoseCoursePresenter_Factory(
      MembersInjector<ChoseCoursePresenter> choseCoursePresenterMembersInjector,
      Provider<ChoseCourseContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    assert choseCoursePresenterMembersInjector != null;
    this.choseCoursePresenterMembersInjector = choseCoursePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public ChoseCoursePresenter get() {
    // Constructor injection happens first and method injection second, because setupListeners
    // needs the built object and the view it stored.
    return MembersInjectors.injectMembers(
        choseCoursePresenterMembersInjector,
        new ChoseCoursePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  /**
   * The component wires this factory through create, passing in its own member injector and
   * providers.
   */
  public static Factory<ChoseCoursePresenter> create(
      MembersInjector<ChoseCoursePresenter> choseCoursePresenterMembersInjector,
      Provider<ChoseCourseContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new ChoseCoursePresenter_Factory(
        choseCoursePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
