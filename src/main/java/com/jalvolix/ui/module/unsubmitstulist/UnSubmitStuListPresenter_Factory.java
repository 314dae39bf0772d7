/*
 * Creates UnSubmitStuListPresenter instances for Dagger. Each get() takes one value from each of
 * the five providers and calls the constructor in this order: view, service, plan ID, practice ID,
 * class ID. It then runs the members injector on the new object, so setupListeners has already run
 * when the presenter is returned. create is a static shortcut to the constructor.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnSubmitStuListPresenter_Factory implements Factory<UnSubmitStuListPresenter> {
  /**
   * Runs after construction. For this presenter, that means setupListeners.
   */
  private final MembersInjector<UnSubmitStuListPresenter> unSubmitStuListPresenterMembersInjector;

  private final Provider<UnSubmitStuListContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  /**
   * The three String providers differ only by position. Swapping any two would silently pass the
   * wrong ID, with no type error.
   */
  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> classIdProvider;

  public UnSubmitStuListPresenter_Factory(
      MembersInjector<UnSubmitStuListPresenter> unSubmitStuListPresenterMembersInjector,
      Provider<UnSubmitStuListContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    this.unSubmitStuListPresenterMembersInjector = unSubmitStuListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.classIdProvider = classIdProvider;
  }

  @Override
  public UnSubmitStuListPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        unSubmitStuListPresenterMembersInjector,
        new UnSubmitStuListPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            practicePlanIdProvider.get(),
            practiceIdProvider.get(),
            classIdProvider.get()));
  }

  public static Factory<UnSubmitStuListPresenter> create(
      MembersInjector<UnSubmitStuListPresenter> unSubmitStuListPresenterMembersInjector,
      Provider<UnSubmitStuListContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    return new UnSubmitStuListPresenter_Factory(
        unSubmitStuListPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        practicePlanIdProvider,
        practiceIdProvider,
        classIdProvider);
  }
}
