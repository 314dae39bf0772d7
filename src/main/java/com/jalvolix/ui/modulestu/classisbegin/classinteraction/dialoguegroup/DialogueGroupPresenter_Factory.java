/*
 * Builds a DialogueGroupPresenter from four providers and then runs its members injector, which
 * calls setupListeners. Each get call constructs a new presenter, and nothing is cached here.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DialogueGroupPresenter_Factory implements Factory<DialogueGroupPresenter> {

  /**
   * Run on each new presenter; this is what calls setupListeners.
   */
  private final MembersInjector<DialogueGroupPresenter> dialogueGroupPresenterMembersInjector;

  private final Provider<DialogueGroupContract.View> viewProvider;

  /**
   * This provider and the next have the same type and differ only by position, so passing them in
   * the wrong order would swap the activity id and the state without any error.
   */
  private final Provider<String> onClassingActiveIdProvider;

  private final Provider<String> activeStateProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  public DialogueGroupPresenter_Factory(
      MembersInjector<DialogueGroupPresenter> dialogueGroupPresenterMembersInjector,
      Provider<DialogueGroupContract.View> viewProvider,
      Provider<String> onClassingActiveIdProvider,
      Provider<String> activeStateProvider,
      Provider<OnClassingService> onClassingServiceProvider) {

    this.dialogueGroupPresenterMembersInjector = dialogueGroupPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingActiveIdProvider = onClassingActiveIdProvider;
    this.activeStateProvider = activeStateProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public DialogueGroupPresenter get() {
    // The constructor runs first, so setupListeners sees the stored view and strings;
    // injectMembers then returns the same instance.
    return MembersInjectors.injectMembers(
        dialogueGroupPresenterMembersInjector,
        new DialogueGroupPresenter(
            viewProvider.get(),
            onClassingActiveIdProvider.get(),
            activeStateProvider.get(),
            onClassingServiceProvider.get()));
  }

  /**
   * Takes its arguments in the same order as the constructor, and the order matters for the two
   * string providers.
   */
  public static Factory<DialogueGroupPresenter> create(
      MembersInjector<DialogueGroupPresenter> dialogueGroupPresenterMembersInjector,
      Provider<DialogueGroupContract.View> viewProvider,
      Provider<String> onClassingActiveIdProvider,
      Provider<String> activeStateProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    return new DialogueGroupPresenter_Factory(
        dialogueGroupPresenterMembersInjector,
        viewProvider,
        onClassingActiveIdProvider,
        activeStateProvider,
        onClassingServiceProvider);
  }
}
