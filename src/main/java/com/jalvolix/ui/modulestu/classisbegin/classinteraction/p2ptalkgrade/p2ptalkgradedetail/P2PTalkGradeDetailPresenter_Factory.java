/*
 * Builds a P2PTalkGradeDetailPresenter from providers of the view, the service and the two named
 * ids, then finishes it with the members injector. The order matters: the constructor only stores
 * its arguments, and the injector then calls setupListeners, which links the new presenter to the
 * view. Each call to get creates a new presenter and registers that one with the view.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class P2PTalkGradeDetailPresenter_Factory
    implements Factory<P2PTalkGradeDetailPresenter> {
  private final MembersInjector<P2PTalkGradeDetailPresenter> p2PTalkGradeDetailPresenterMembersInjector;

  private final Provider<P2PTalkGradeDetailContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  private final Provider<String> onClassingActiveIdProvider;

  private final Provider<String> memberIdProvider;

  public P2PTalkGradeDetailPresenter_Factory(
      MembersInjector<P2PTalkGradeDetailPresenter> p2PTalkGradeDetailPresenterMembersInjector,
      Provider<P2PTalkGradeDetailContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider,
      Provider<String> memberIdProvider) {
    this.p2PTalkGradeDetailPresenterMembersInjector = p2PTalkGradeDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.onClassingActiveIdProvider = onClassingActiveIdProvider;
    this.memberIdProvider = memberIdProvider;
  }

  @Override
  public P2PTalkGradeDetailPresenter get() {
    // Each provider is read on every get. The presenter is constructed first and then handed to
    // injectMembers, which triggers setupListeners.
    return MembersInjectors.injectMembers(
        p2PTalkGradeDetailPresenterMembersInjector,
        new P2PTalkGradeDetailPresenter(
            viewProvider.get(), onClassingServiceProvider.get(), onClassingActiveIdProvider.get(), memberIdProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and the four providers in a new factory.
   */
  public static Factory<P2PTalkGradeDetailPresenter> create(
      MembersInjector<P2PTalkGradeDetailPresenter> p2PTalkGradeDetailPresenterMembersInjector,
      Provider<P2PTalkGradeDetailContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> onClassingActiveIdProvider,
      Provider<String> memberIdProvider) {
    return new P2PTalkGradeDetailPresenter_Factory(
        p2PTalkGradeDetailPresenterMembersInjector,
            viewProvider, onClassingServiceProvider, onClassingActiveIdProvider, memberIdProvider);
  }
}
