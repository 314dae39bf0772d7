/*
 * Dagger factory that builds a StartCoursePresenter from the view provider and then runs its
 * members injector, which is the step that calls the @Inject setupListeners method.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartCoursePresenter_Factory implements Factory<StartCoursePresenter> {
  private final MembersInjector<StartCoursePresenter> startCoursePresenterMembersInjector;
  private final Provider<StartCourseContract.View> viewProvider;

  public StartCoursePresenter_Factory(
      MembersInjector<StartCoursePresenter> startCoursePresenterMembersInjector,
      Provider<StartCourseContract.View> viewProvider) {
    assert startCoursePresenterMembersInjector != null;
    this.startCoursePresenterMembersInjector = startCoursePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public StartCoursePresenter get() {
    // The constructor runs first and member injection second; every get creates a fresh presenter,
    // and nothing here caches one.
    return MembersInjectors.injectMembers(
        startCoursePresenterMembersInjector, new StartCoursePresenter(viewProvider.get()));
  }

  public static Factory<StartCoursePresenter> create(
      MembersInjector<StartCoursePresenter> startCoursePresenterMembersInjector,
      Provider<StartCourseContract.View> viewProvider) {
    // Static entry point equivalent to the constructor.
    return new StartCoursePresenter_Factory(startCoursePresenterMembersInjector, viewProvider);
  }
}
