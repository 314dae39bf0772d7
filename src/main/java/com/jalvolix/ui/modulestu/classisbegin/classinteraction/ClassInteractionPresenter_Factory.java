/*
 * Builds a presenter on each get. It pulls the view and the service from their providers, calls
 * the constructor, then runs the members injector, so setupListeners has linked the view to the
 * presenter before the instance is returned. Nothing is cached: every get yields a new presenter
 * and calls both providers again.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassInteractionPresenter_Factory implements Factory<ClassInteractionPresenter> {
  private final MembersInjector<ClassInteractionPresenter> classInteractionPresenterMembersInjector;
  private final Provider<ClassInteractionContract.View> viewProvider;
  private final Provider<OnClassingService> onClassingServiceProvider;

  public ClassInteractionPresenter_Factory(
      MembersInjector<ClassInteractionPresenter> classInteractionPresenterMembersInjector,
      Provider<ClassInteractionContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    this.classInteractionPresenterMembersInjector = classInteractionPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public ClassInteractionPresenter get() {
    // Member injection must follow construction, because setupListeners reads the view field that
    // the constructor assigns.
    return MembersInjectors.injectMembers(
        classInteractionPresenterMembersInjector,
        new ClassInteractionPresenter(viewProvider.get(), onClassingServiceProvider.get()));
  }

  public static Factory<ClassInteractionPresenter> create(
      MembersInjector<ClassInteractionPresenter> classInteractionPresenterMembersInjector,
      Provider<ClassInteractionContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    return new ClassInteractionPresenter_Factory(
        classInteractionPresenterMembersInjector, viewProvider, onClassingServiceProvider);
  }
}
