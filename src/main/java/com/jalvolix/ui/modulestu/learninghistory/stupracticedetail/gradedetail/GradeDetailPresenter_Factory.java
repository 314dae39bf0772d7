/*
 * Builds a GradeDetailPresenter on each get call. It pulls the view, the service and the four
 * named ids from their providers and runs the constructor. It then passes the new object through
 * the members injector, so setupListeners runs before the presenter is returned. create is a
 * static way to build the factory from the same seven arguments.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GradeDetailPresenter_Factory implements Factory<GradeDetailPresenter> {
  private final MembersInjector<GradeDetailPresenter> gradeDetailPresenterMembersInjector;

  private final Provider<GradeDetailContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  /**
   * The four String providers are told apart only by position, so their order must match the
   * constructor's practicePlanId, practiceId, classId and showType parameters. Swapping two would
   * still compile and silently mix up the ids.
   */
  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> showTypeProvider;

  public GradeDetailPresenter_Factory(
      MembersInjector<GradeDetailPresenter> gradeDetailPresenterMembersInjector,
      Provider<GradeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider) {
    this.gradeDetailPresenterMembersInjector = gradeDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.classIdProvider = classIdProvider;
    this.showTypeProvider = showTypeProvider;
  }

  @Override
  public GradeDetailPresenter get() {
    // Member injection comes after construction, so by the time setPresenter reaches the view, the
    // presenter's fields are already set.
    return MembersInjectors.injectMembers(
        gradeDetailPresenterMembersInjector,
        new GradeDetailPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            practicePlanIdProvider.get(),
            practiceIdProvider.get(),
            classIdProvider.get(),
            showTypeProvider.get()));
  }

  public static Factory<GradeDetailPresenter> create(
      MembersInjector<GradeDetailPresenter> gradeDetailPresenterMembersInjector,
      Provider<GradeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider) {
    return new GradeDetailPresenter_Factory(
        gradeDetailPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        practicePlanIdProvider,
        practiceIdProvider,
        classIdProvider,
        showTypeProvider);
  }
}
