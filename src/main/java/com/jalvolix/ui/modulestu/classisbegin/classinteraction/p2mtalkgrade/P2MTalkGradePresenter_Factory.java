/*
 * Builds P2MTalkGradePresenter instances for Dagger. Each get pulls a view, a service and an
 * activity id from the three providers and calls the constructor with them. It then passes the new
 * object through the members injector, which runs the method injection. Because of that order,
 * setupListeners always sees the constructor's fields already set. create is a static shortcut for
 * the constructor.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class P2MTalkGradePresenter_Factory implements Factory<P2MTalkGradePresenter> {
  private final MembersInjector<P2MTalkGradePresenter> p2MTalkGradePresenterMembersInjector;
  private final Provider<P2MTalkGradeContract.View> viewProvider;
  private final Provider<OnClassingService> onClassingServiceProvider;
  private final Provider<String> onClassingActiveIdProvider;

  public P2MTalkGradePresenter_Factory(
      MembersInjector<P2MTalkGradePresenter> p2MTalkGradePresenterMembersInjector,
      Provider<P2MTalkGradeContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider) {
    this.p2MTalkGradePresenterMembersInjector = p2MTalkGradePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.onClassingActiveIdProvider = onClassingActiveIdProvider;
  }

  @Override
  public P2MTalkGradePresenter get() {
    // injectMembers returns the same instance after injecting it, so the caller receives the fully
    // set-up presenter.
    return MembersInjectors.injectMembers(
        p2MTalkGradePresenterMembersInjector,
        new P2MTalkGradePresenter(
            viewProvider.get(), onClassingServiceProvider.get(), onClassingActiveIdProvider.get()));
  }

  public static Factory<P2MTalkGradePresenter> create(
      MembersInjector<P2MTalkGradePresenter> p2MTalkGradePresenterMembersInjector,
      Provider<P2MTalkGradeContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider) {
    return new P2MTalkGradePresenter_Factory(
        p2MTalkGradePresenterMembersInjector,
        viewProvider,
        onClassingServiceProvider,
        onClassingActiveIdProvider);
  }
}
