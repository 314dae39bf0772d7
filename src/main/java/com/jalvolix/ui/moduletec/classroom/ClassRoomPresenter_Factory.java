/*
 * Builds ClassRoomPresenter instances for the dependency graph. Each get() reads a view, a class
 * id string and an OnClassingService from its three providers, constructs the presenter, and then
 * runs the members injector on it before returning it. The providers are read on every call, so
 * each get() yields a new presenter unless a wrapping provider caches the result.
 */
package com.jalvolix.ui.moduletec.classroom;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRoomPresenter_Factory implements Factory<ClassRoomPresenter> {
  private final MembersInjector<ClassRoomPresenter> classRoomPresenterMembersInjector;

  private final Provider<ClassRoomContract.View> viewProvider;

  private final Provider<String> onClassingIdProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  public ClassRoomPresenter_Factory(
      MembersInjector<ClassRoomPresenter> classRoomPresenterMembersInjector,
      Provider<ClassRoomContract.View> viewProvider,
      Provider<String> onClassingIdProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    this.classRoomPresenterMembersInjector = classRoomPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingIdProvider = onClassingIdProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public ClassRoomPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so member injection
    // runs only after the constructor has received all three dependencies.
    return MembersInjectors.injectMembers(
        classRoomPresenterMembersInjector,
        new ClassRoomPresenter(viewProvider.get(), onClassingIdProvider.get(), onClassingServiceProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory; it takes the same four
   * collaborators as the constructor.
   */
  public static Factory<ClassRoomPresenter> create(
      MembersInjector<ClassRoomPresenter> classRoomPresenterMembersInjector,
      Provider<ClassRoomContract.View> viewProvider,
      Provider<String> onClassingIdProvider,
      Provider<OnClassingService> onClassingServiceProvider) {
    return new ClassRoomPresenter_Factory(classRoomPresenterMembersInjector, viewProvider, onClassingIdProvider, onClassingServiceProvider);
  }
}
