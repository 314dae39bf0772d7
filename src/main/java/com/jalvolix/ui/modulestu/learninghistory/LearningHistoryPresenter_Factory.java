/*
 * Builds a LearningHistoryPresenter for Dagger. get pulls the view, show type and HomeWorkService
 * from their providers and calls the constructor. It then passes the new instance to the members
 * injector, so member injection always runs after construction. Each get call makes a new
 * presenter and queries every provider again, so scoping is left to whatever wraps this factory.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LearningHistoryPresenter_Factory implements Factory<LearningHistoryPresenter> {
  /**
   * Applied to each new presenter after construction; this is where its injected members are
   * handled.
   */
  private final MembersInjector<LearningHistoryPresenter> learningHistoryPresenterMembersInjector;
  private final Provider<LearningHistoryContract.View> viewProvider;
  private final Provider<String> showTypeProvider;
  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public LearningHistoryPresenter_Factory(
      MembersInjector<LearningHistoryPresenter> learningHistoryPresenterMembersInjector,
      Provider<LearningHistoryContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {  
    this.learningHistoryPresenterMembersInjector = learningHistoryPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.showTypeProvider = showTypeProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public LearningHistoryPresenter get() {  
    // Arguments are fetched in constructor order (view, show type, service); if the show-type
    // provider is the module factory, it throws when the module returns null.
    return MembersInjectors.injectMembers(learningHistoryPresenterMembersInjector, new LearningHistoryPresenter(
        viewProvider.get(), showTypeProvider.get(), homeWorkServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four dependencies.
   */
  public static Factory<LearningHistoryPresenter> create(
      MembersInjector<LearningHistoryPresenter> learningHistoryPresenterMembersInjector,
      Provider<LearningHistoryContract.View> viewProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {  
    return new LearningHistoryPresenter_Factory(learningHistoryPresenterMembersInjector, viewProvider, showTypeProvider, homeWorkServiceProvider);
  }
}
