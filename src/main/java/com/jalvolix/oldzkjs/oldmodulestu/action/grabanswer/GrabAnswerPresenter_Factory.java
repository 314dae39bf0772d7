/*
 * Dagger factory that builds a new GrabAnswerPresenter on each get(). The view comes from
 * viewProvider, and the new object then passes through the members injector, which handles @Inject
 * methods such as setupListeners. create() is a static shortcut to the constructor.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GrabAnswerPresenter_Factory implements Factory<GrabAnswerPresenter> {
  private final MembersInjector<GrabAnswerPresenter> grabAnswerPresenterMembersInjector;

  private final Provider<GrabAnswerContract.View> viewProvider;

  public GrabAnswerPresenter_Factory(
      MembersInjector<GrabAnswerPresenter> grabAnswerPresenterMembersInjector,
      Provider<GrabAnswerContract.View> viewProvider) {
    assert grabAnswerPresenterMembersInjector != null;
    this.grabAnswerPresenterMembersInjector = grabAnswerPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GrabAnswerPresenter get() {
    // Construction comes first and member injection second, so the @Inject method sees a fully
    // built presenter. Nothing is cached, so each call yields a distinct presenter.
    return MembersInjectors.injectMembers(
        grabAnswerPresenterMembersInjector, new GrabAnswerPresenter(viewProvider.get()));
  }

  public static Factory<GrabAnswerPresenter> create(
      MembersInjector<GrabAnswerPresenter> grabAnswerPresenterMembersInjector,
      Provider<GrabAnswerContract.View> viewProvider) {
    return new GrabAnswerPresenter_Factory(grabAnswerPresenterMembersInjector, viewProvider);
  }
}
