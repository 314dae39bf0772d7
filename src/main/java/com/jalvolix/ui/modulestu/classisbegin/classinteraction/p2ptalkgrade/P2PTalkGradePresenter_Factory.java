/*
 * Builds P2PTalkGradePresenter instances for the injection graph from three providers: the
 * contract view, the OnClassingService and the on-class activity id. create only stores the
 * providers. Nothing is resolved until get is called, and each get call pulls values from the
 * providers and constructs a new presenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class P2PTalkGradePresenter_Factory implements Factory<P2PTalkGradePresenter> {
  /**
   * Applied after construction; it is the step that calls setupListeners on the new presenter.
   */
  private final MembersInjector<P2PTalkGradePresenter> p2PTalkGradePresenterMembersInjector;

  private final Provider<P2PTalkGradeContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  private final Provider<String> onClassingActiveIdProvider;

  public P2PTalkGradePresenter_Factory(
      MembersInjector<P2PTalkGradePresenter> p2PTalkGradePresenterMembersInjector,
      Provider<P2PTalkGradeContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider) {
    this.p2PTalkGradePresenterMembersInjector = p2PTalkGradePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.onClassingActiveIdProvider = onClassingActiveIdProvider;
  }

  @Override
  public P2PTalkGradePresenter get() {
    // The constructor runs first and the members injector second, so setupListeners sees a
    // presenter whose view, service and id are already set.
    return MembersInjectors.injectMembers(
        p2PTalkGradePresenterMembersInjector,
        new P2PTalkGradePresenter(
            viewProvider.get(), onClassingServiceProvider.get(), onClassingActiveIdProvider.get()));
  }

  public static Factory<P2PTalkGradePresenter> create(
      MembersInjector<P2PTalkGradePresenter> p2PTalkGradePresenterMembersInjector,
      Provider<P2PTalkGradeContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider) {
    return new P2PTalkGradePresenter_Factory(
        p2PTalkGradePresenterMembersInjector,
        viewProvider,
        onClassingServiceProvider,
        onClassingActiveIdProvider);
  }
}
