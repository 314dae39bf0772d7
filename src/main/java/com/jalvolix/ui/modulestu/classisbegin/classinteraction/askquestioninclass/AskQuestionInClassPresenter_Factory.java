/*
 * Builds AskQuestionInClassPresenter instances for Dagger. Each get call pulls a view and an
 * OnClassingService from their providers, constructs the presenter with them, and runs it through
 * the members injector before returning it. The component uses the static create method to wire in
 * the three providers.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskQuestionInClassPresenter_Factory implements Factory<AskQuestionInClassPresenter> {
  private final MembersInjector<AskQuestionInClassPresenter> askQuestionInClassPresenterMembersInjector;

  private final Provider<AskQuestionInClassContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  public AskQuestionInClassPresenter_Factory(
      MembersInjector<AskQuestionInClassPresenter> askQuestionInClassPresenterMembersInjector,
      Provider<AskQuestionInClassContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    this.askQuestionInClassPresenterMembersInjector = askQuestionInClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public AskQuestionInClassPresenter get() {
    // Construction comes first and member injection second, so setupListeners runs on a presenter
    // that already has its constructor arguments. A new presenter is built on every call; nothing
    // is cached here.
    return MembersInjectors.injectMembers(
        askQuestionInClassPresenterMembersInjector,
        new AskQuestionInClassPresenter(viewProvider.get(), onClassingServiceProvider.get()));
  }

  public static Factory<AskQuestionInClassPresenter> create(
      MembersInjector<AskQuestionInClassPresenter> askQuestionInClassPresenterMembersInjector,
      Provider<AskQuestionInClassContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    return new AskQuestionInClassPresenter_Factory(
        askQuestionInClassPresenterMembersInjector, viewProvider, onClassingServiceProvider);
  }
}
