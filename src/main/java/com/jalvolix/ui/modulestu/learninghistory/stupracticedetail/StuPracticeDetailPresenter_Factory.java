/*
 * Builds StuPracticeDetailPresenter instances. It holds one provider per constructor argument (the
 * contract view, two HTTP services and the three named ids) plus a members injector. Each call to
 * get asks every provider for a value, calls the constructor with them in a fixed order, and then
 * runs the members injector on the new object before returning it.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StuPracticeDetailPresenter_Factory implements Factory<StuPracticeDetailPresenter> {
  /**
   * Runs after construction; in this screen it calls setupListeners on the presenter.
   */
  private final MembersInjector<StuPracticeDetailPresenter> stuPracticeDetailPresenterMembersInjector;

  private final Provider<StuPracticeDetailContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  /**
   * The three String providers are told apart only by their position, so swapping them in the
   * constructor call would silently pass the ids to the wrong parameters.
   */
  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> classIdProvider;

  public StuPracticeDetailPresenter_Factory(
      MembersInjector<StuPracticeDetailPresenter> stuPracticeDetailPresenterMembersInjector,
      Provider<StuPracticeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    this.stuPracticeDetailPresenterMembersInjector = stuPracticeDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.classIdProvider = classIdProvider;
  }

  @Override
  public StuPracticeDetailPresenter get() {
    // A new presenter is created on every call, and setupListeners runs only after the constructor
    // has received the view and the ids. For example, the activity's injection runs this once, so
    // mPresenter gets one freshly wired presenter.
    return MembersInjectors.injectMembers(
        stuPracticeDetailPresenterMembersInjector,
        new StuPracticeDetailPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            userSystemServiceProvider.get(),
            practicePlanIdProvider.get(),
            practiceIdProvider.get(),
            classIdProvider.get()));
  }

  public static Factory<StuPracticeDetailPresenter> create(
      MembersInjector<StuPracticeDetailPresenter> stuPracticeDetailPresenterMembersInjector,
      Provider<StuPracticeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    // Only wraps the given injector and providers; nothing is resolved until get is called.
    return new StuPracticeDetailPresenter_Factory(
        stuPracticeDetailPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        userSystemServiceProvider,
        practicePlanIdProvider,
        practiceIdProvider,
        classIdProvider);
  }
}
