/*
 * Builds a new GradeTablePresenter on every get(): it pulls one value from each of eight
 * providers, passes them to the constructor in parameter order, and then runs the members injector
 * over the result. The injector step is what calls setupListeners, so every presenter this factory
 * returns has already registered itself with its view. No instance is cached, so two get() calls
 * produce two presenters and each one registers itself with the view.
 */
package com.jalvolix.ui.module.gradetable;

import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GradeTablePresenter_Factory implements Factory<GradeTablePresenter> {
  private final MembersInjector<GradeTablePresenter> gradeTablePresenterMembersInjector;

  private final Provider<GradeTableContract.View> viewProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> showTypeProvider;

  /**
   * The Boolean this provider returns is unboxed into the constructor's boolean parameter.
   */
  private final Provider<Boolean> isSubmitProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<OperationService> operationServiceProvider;

  public GradeTablePresenter_Factory(
      MembersInjector<GradeTablePresenter> gradeTablePresenterMembersInjector,
      Provider<GradeTableContract.View> viewProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider,
      Provider<Boolean> isSubmitProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<OperationService> operationServiceProvider) {
    this.gradeTablePresenterMembersInjector = gradeTablePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.classIdProvider = classIdProvider;
    this.showTypeProvider = showTypeProvider;
    this.isSubmitProvider = isSubmitProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.operationServiceProvider = operationServiceProvider;
  }

  @Override
  public GradeTablePresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same presenter.
    return MembersInjectors.injectMembers(
        gradeTablePresenterMembersInjector,
        new GradeTablePresenter(
            viewProvider.get(),
            practiceIdProvider.get(),
            practicePlanIdProvider.get(),
            classIdProvider.get(),
            showTypeProvider.get(),
            isSubmitProvider.get(),
            homeWorkServiceProvider.get(),
            operationServiceProvider.get()));
  }

  /**
   * Static entry point for building the graph; it takes the same providers as the constructor, in
   * the same order.
   */
  public static Factory<GradeTablePresenter> create(
      MembersInjector<GradeTablePresenter> gradeTablePresenterMembersInjector,
      Provider<GradeTableContract.View> viewProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider,
      Provider<Boolean> isSubmitProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<OperationService> operationServiceProvider) {
    return new GradeTablePresenter_Factory(
        gradeTablePresenterMembersInjector,
        viewProvider,
        practiceIdProvider,
        practicePlanIdProvider,
        classIdProvider,
        showTypeProvider,
        isSubmitProvider,
        homeWorkServiceProvider,
        operationServiceProvider);
  }
}
