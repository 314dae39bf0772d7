/*
 * Builds CorrectPracticePresenter instances for the component. It holds one Provider for each
 * constructor argument plus a members injector. On each get() it pulls a fresh value from every
 * provider, constructs the presenter, and then runs member injection on it. Because injection
 * invokes setupListeners, the presenter it returns is already registered with its view and has
 * sent the view its initial data. Nothing is cached, so every get() yields a new presenter.
 */
package com.jalvolix.ui.module.gradetable.correct;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CorrectPracticePresenter_Factory implements Factory<CorrectPracticePresenter> {
  /**
   * Applied after construction; its injectMembers throws on a null instance and calls
   * setupListeners.
   */
  private final MembersInjector<CorrectPracticePresenter> correctPracticePresenterMembersInjector;

  private final Provider<CorrectPracticeContract.View> viewProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> memberIdProvider;

  /**
   * Boxed to match the provider type; unboxing into the double constructor parameter throws if
   * this provider ever returns null.
   */
  private final Provider<Double> scoreProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  public CorrectPracticePresenter_Factory(
      MembersInjector<CorrectPracticePresenter> correctPracticePresenterMembersInjector,
      Provider<CorrectPracticeContract.View> viewProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> classIdProvider,
      Provider<String> memberIdProvider,
      Provider<Double> scoreProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    this.correctPracticePresenterMembersInjector = correctPracticePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.classIdProvider = classIdProvider;
    this.memberIdProvider = memberIdProvider;
    this.scoreProvider = scoreProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
  }

  /**
   * Arguments are read in constructor order, and MembersInjectors.injectMembers applies the
   * injector before the instance is handed back.
   */
  @Override
  public CorrectPracticePresenter get() {
    return MembersInjectors.injectMembers(
        correctPracticePresenterMembersInjector,
        new CorrectPracticePresenter(
            viewProvider.get(),
            practiceIdProvider.get(),
            practicePlanIdProvider.get(),
            classIdProvider.get(),
            memberIdProvider.get(),
            scoreProvider.get(),
            userSystemServiceProvider.get()));
  }

  /**
   * Equivalent to the constructor; the component calls this once while wiring its providers.
   */
  public static Factory<CorrectPracticePresenter> create(
      MembersInjector<CorrectPracticePresenter> correctPracticePresenterMembersInjector,
      Provider<CorrectPracticeContract.View> viewProvider,
      Provider<String> practiceIdProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> classIdProvider,
      Provider<String> memberIdProvider,
      Provider<Double> scoreProvider,
      Provider<UserSystemService> userSystemServiceProvider) {
    return new CorrectPracticePresenter_Factory(
        correctPracticePresenterMembersInjector,
        viewProvider,
        practiceIdProvider,
        practicePlanIdProvider,
        classIdProvider,
        memberIdProvider,
        scoreProvider,
        userSystemServiceProvider);
  }
}
