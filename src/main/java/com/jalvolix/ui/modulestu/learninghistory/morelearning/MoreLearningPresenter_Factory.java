/*
 * Builds a MoreLearningPresenter on each get. It pulls the view, HomeWorkService and show type
 * from their providers, calls the constructor, and then runs the presenter members injector on the
 * new instance, which invokes the @Inject setupListeners method. The constructor must finish
 * before member injection, since setupListeners hands the presenter to the view. Providers are
 * read at get time, so any provider failure, such as a null show type, surfaces there.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoreLearningPresenter_Factory implements Factory<MoreLearningPresenter> {
  private final MembersInjector<MoreLearningPresenter> moreLearningPresenterMembersInjector;

  private final Provider<MoreLearningContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<String> showTypeProvider;

  public MoreLearningPresenter_Factory(
      MembersInjector<MoreLearningPresenter> moreLearningPresenterMembersInjector,
      Provider<MoreLearningContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> showTypeProvider) {
    this.moreLearningPresenterMembersInjector = moreLearningPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.showTypeProvider = showTypeProvider;
  }

  @Override
  public MoreLearningPresenter get() {
    // Member injection is applied to the constructed instance, and that same instance is returned.
    return MembersInjectors.injectMembers(
        moreLearningPresenterMembersInjector,
        new MoreLearningPresenter(viewProvider.get(), homeWorkServiceProvider.get(), showTypeProvider.get()));
  }

  public static Factory<MoreLearningPresenter> create(
      MembersInjector<MoreLearningPresenter> moreLearningPresenterMembersInjector,
      Provider<MoreLearningContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> showTypeProvider) {
    return new MoreLearningPresenter_Factory(
        moreLearningPresenterMembersInjector, viewProvider, homeWorkServiceProvider, showTypeProvider);
  }
}
