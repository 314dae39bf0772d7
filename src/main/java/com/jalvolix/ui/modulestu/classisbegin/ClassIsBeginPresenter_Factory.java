/*
 * Dagger factory that creates a new ClassIsBeginPresenter on each get call. It reads the view, the
 * OnClassingService and the session id from their providers and passes them to the constructor. It
 * then runs the members injector on the new object, which calls setupListeners. The static create
 * method is the entry point a component uses to wire it in.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class ClassIsBeginPresenter_Factory implements Factory<ClassIsBeginPresenter> {
  private final MembersInjector<ClassIsBeginPresenter> classIsBeginPresenterMembersInjector;

  private final Provider<ClassIsBeginContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  private final Provider<String> onClassingIdProvider;

  public ClassIsBeginPresenter_Factory(
      MembersInjector<ClassIsBeginPresenter> classIsBeginPresenterMembersInjector,
      Provider<ClassIsBeginContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingIdProvider) {
    this.classIsBeginPresenterMembersInjector = classIsBeginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.onClassingIdProvider = onClassingIdProvider;
  }

  /**
   * Each call returns a fresh presenter. The members injector runs only after the constructor, so
   * setupListeners sees every field already assigned. Provider values are read at this moment, not
   * when the factory is built.
   */
  @Override
  public ClassIsBeginPresenter get() {
    return MembersInjectors.injectMembers(
        classIsBeginPresenterMembersInjector,
        new ClassIsBeginPresenter(
            viewProvider.get(), onClassingServiceProvider.get(), onClassingIdProvider.get()));
  }

  public static Factory<ClassIsBeginPresenter> create(
      MembersInjector<ClassIsBeginPresenter> classIsBeginPresenterMembersInjector,
      Provider<ClassIsBeginContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingIdProvider) {
    return new ClassIsBeginPresenter_Factory(
        classIsBeginPresenterMembersInjector,
        viewProvider,
        onClassingServiceProvider,
        onClassingIdProvider);
  }
}
