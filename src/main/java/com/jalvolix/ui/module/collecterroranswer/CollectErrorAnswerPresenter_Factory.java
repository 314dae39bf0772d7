/*
 * Builds CollectErrorAnswerPresenter instances for the component. It holds one provider per
 * constructor argument plus a members injector. Each get() asks every provider for a value,
 * constructs a new presenter, then runs the members injector on it, which is how setupListeners
 * gets invoked after the constructor.
 */
package com.jalvolix.ui.module.collecterroranswer;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectErrorAnswerPresenter_Factory implements Factory<CollectErrorAnswerPresenter> {
  private final MembersInjector<CollectErrorAnswerPresenter> collectErrorAnswerPresenterMembersInjector;

  private final Provider<CollectErrorAnswerContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  /**
   * The four String providers share a type and are told apart only by position. That position has
   * to follow the constructor order: plan id, practice id, showType, class id. Swapping two would
   * still compile and pass the wrong id.
   */
  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> showTypeProvider;

  private final Provider<String> classIdProvider;

  public CollectErrorAnswerPresenter_Factory(
      MembersInjector<CollectErrorAnswerPresenter> collectErrorAnswerPresenterMembersInjector,
      Provider<CollectErrorAnswerContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> showTypeProvider,
      Provider<String> classIdProvider) {
    // Plain assert statements are skipped unless assertions are enabled, so a null provider is not
    // necessarily caught here and would only fail on the first get().
    assert collectErrorAnswerPresenterMembersInjector != null;
    this.collectErrorAnswerPresenterMembersInjector =
        collectErrorAnswerPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert homeWorkServiceProvider != null;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    assert practicePlanIdProvider != null;
    this.practicePlanIdProvider = practicePlanIdProvider;
    assert practiceIdProvider != null;
    this.practiceIdProvider = practiceIdProvider;
    assert showTypeProvider != null;
    this.showTypeProvider = showTypeProvider;
    assert classIdProvider != null;
    this.classIdProvider = classIdProvider;
  }

  @Override
  public CollectErrorAnswerPresenter get() {
    // No instance is cached here; any scoping has to be applied by whatever wraps this factory.
    return MembersInjectors.injectMembers(
        collectErrorAnswerPresenterMembersInjector,
        new CollectErrorAnswerPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            practicePlanIdProvider.get(),
            practiceIdProvider.get(),
            showTypeProvider.get(),
            classIdProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged and in the same order to the
   * constructor.
   */
  public static Factory<CollectErrorAnswerPresenter> create(
      MembersInjector<CollectErrorAnswerPresenter> collectErrorAnswerPresenterMembersInjector,
      Provider<CollectErrorAnswerContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> showTypeProvider,
      Provider<String> classIdProvider) {
    return new CollectErrorAnswerPresenter_Factory(
        collectErrorAnswerPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        practicePlanIdProvider,
        practiceIdProvider,
        showTypeProvider,
        classIdProvider);
  }
}
