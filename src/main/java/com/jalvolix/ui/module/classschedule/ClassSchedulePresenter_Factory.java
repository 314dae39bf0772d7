/*
 * Builds a new ClassSchedulePresenter on every get. It takes the view and the flag from their
 * providers, calls the constructor, then runs the members injector so the @Inject method
 * setupListeners executes.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassSchedulePresenter_Factory implements Factory<ClassSchedulePresenter> {
  private final MembersInjector<ClassSchedulePresenter> classSchedulePresenterMembersInjector;

  private final Provider<ClassScheduleContract.View> viewProvider;

  private final Provider<Boolean> isFromTecProvider;

  public ClassSchedulePresenter_Factory(
      MembersInjector<ClassSchedulePresenter> classSchedulePresenterMembersInjector,
      Provider<ClassScheduleContract.View> viewProvider,
      Provider<Boolean> isFromTecProvider) {
    assert classSchedulePresenterMembersInjector != null;
    this.classSchedulePresenterMembersInjector = classSchedulePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert isFromTecProvider != null;
    this.isFromTecProvider = isFromTecProvider;
  }

  @Override
  public ClassSchedulePresenter get() {
    // The constructor runs first, so the fields are set before setupListeners reads them. For
    // example, with isFromTec true, the fragment ends up with mIsFromTec true and shows the edit
    // button when its view is created.
    return MembersInjectors.injectMembers(
        classSchedulePresenterMembersInjector,
        new ClassSchedulePresenter(viewProvider.get(), isFromTecProvider.get()));
  }

  public static Factory<ClassSchedulePresenter> create(
      MembersInjector<ClassSchedulePresenter> classSchedulePresenterMembersInjector,
      Provider<ClassScheduleContract.View> viewProvider,
      Provider<Boolean> isFromTecProvider) {
    return new ClassSchedulePresenter_Factory(
        classSchedulePresenterMembersInjector, viewProvider, isFromTecProvider);
  }
}
