/*
 * Builds a PracticeAnswerDetailPresenter on every get(). It pulls one value from each of the eight
 * providers, passes them to the constructor, then runs the members injector so that setupListeners
 * fires on the new instance before it is returned. No instance is cached, so two calls give two
 * presenters that each register with the view.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeAnswerDetailPresenter_Factory implements Factory<PracticeAnswerDetailPresenter> {
  private final MembersInjector<PracticeAnswerDetailPresenter> practiceAnswerDetailPresenterMembersInjector;

  private final Provider<PracticeAnswerDetailContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceChapterIdProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> memberIdProvider;

  private final Provider<String> showTypeProvider;

  public PracticeAnswerDetailPresenter_Factory(
      MembersInjector<PracticeAnswerDetailPresenter> practiceAnswerDetailPresenterMembersInjector,
      Provider<PracticeAnswerDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceChapterIdProvider,
      Provider<String> classIdProvider,
      Provider<String> memberIdProvider,
      Provider<String> showTypeProvider) {
    this.practiceAnswerDetailPresenterMembersInjector = practiceAnswerDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.practiceChapterIdProvider = practiceChapterIdProvider;
    this.classIdProvider = classIdProvider;
    this.memberIdProvider = memberIdProvider;
    this.showTypeProvider = showTypeProvider;
  }

  @Override
  public PracticeAnswerDetailPresenter get() {
    // Argument order must follow the constructor exactly; swapping two String providers would
    // still compile and silently swap the ids. injectMembers returns the same instance after
    // calling setupListeners on it.
    return MembersInjectors.injectMembers(
        practiceAnswerDetailPresenterMembersInjector,
        new PracticeAnswerDetailPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            practiceIdProvider.get(),
            practicePlanIdProvider.get(),
            practiceChapterIdProvider.get(),
            classIdProvider.get(),
            memberIdProvider.get(),
            showTypeProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Factory<PracticeAnswerDetailPresenter> create(
      MembersInjector<PracticeAnswerDetailPresenter> practiceAnswerDetailPresenterMembersInjector,
      Provider<PracticeAnswerDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceChapterIdProvider,
      Provider<String> classIdProvider,
      Provider<String> memberIdProvider,
      Provider<String> showTypeProvider) {
    return new PracticeAnswerDetailPresenter_Factory(
        practiceAnswerDetailPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        practiceIdProvider,
        practicePlanIdProvider,
        practiceChapterIdProvider,
        classIdProvider,
        memberIdProvider,
        showTypeProvider);
  }
}
