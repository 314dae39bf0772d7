/*
 * Builds ActiveDetailPresenter objects for Dagger. The constructor stores four dependency sources.
 * Each get() pulls a view, an OnClassingService and a String from their providers and passes them
 * to the presenter's constructor. It then hands the new object to the members injector, so that
 * step always sees a fully built presenter. Nothing is cached, so every get() yields a separate
 * presenter and queries every provider again.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActiveDetailPresenter_Factory implements Factory<ActiveDetailPresenter> {
  private final MembersInjector<ActiveDetailPresenter> activeDetailPresenterMembersInjector;

  private final Provider<ActiveDetailContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  private final Provider<String> unitCourseIdProvider;

  public ActiveDetailPresenter_Factory(
      MembersInjector<ActiveDetailPresenter> activeDetailPresenterMembersInjector,
      Provider<ActiveDetailContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> unitCourseIdProvider) {
    this.activeDetailPresenterMembersInjector = activeDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.unitCourseIdProvider = unitCourseIdProvider;
  }

  @Override
  public ActiveDetailPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so callers receive the
    // presenter only after member injection has run on it.
    return MembersInjectors.injectMembers(
        activeDetailPresenterMembersInjector,
        new ActiveDetailPresenter(
            viewProvider.get(), onClassingServiceProvider.get(), unitCourseIdProvider.get()));
  }

  /**
   * Static entry point for the component; it does the same work as the constructor and keeps the
   * provider references as given.
   */
  public static Factory<ActiveDetailPresenter> create(
      MembersInjector<ActiveDetailPresenter> activeDetailPresenterMembersInjector,
      Provider<ActiveDetailContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> unitCourseIdProvider) {
    return new ActiveDetailPresenter_Factory(
        activeDetailPresenterMembersInjector,
        viewProvider,
        onClassingServiceProvider,
        unitCourseIdProvider);
  }
}
