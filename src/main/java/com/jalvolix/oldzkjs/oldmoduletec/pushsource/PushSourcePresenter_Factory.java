/*
 * Builds a PushSourcePresenter for Dagger. get creates it with the view from viewProvider, then
 * runs the members injector on it, which triggers its injected setup method. No caching is applied
 * here, so each get yields a new presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushSourcePresenter_Factory implements Factory<PushSourcePresenter> {
  private final MembersInjector<PushSourcePresenter> pushSourcePresenterMembersInjector;

  private final Provider<PushSourceContract.View> viewProvider;

  public PushSourcePresenter_Factory(
      MembersInjector<PushSourcePresenter> pushSourcePresenterMembersInjector,
      Provider<PushSourceContract.View> viewProvider) {
    assert pushSourcePresenterMembersInjector != null;
    this.pushSourcePresenterMembersInjector = pushSourcePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PushSourcePresenter get() {
    // The constructor must finish before members injection, since the injected method registers
    // the new instance with the view.
    return MembersInjectors.injectMembers(
        pushSourcePresenterMembersInjector, new PushSourcePresenter(viewProvider.get()));
  }

  public static Factory<PushSourcePresenter> create(
      MembersInjector<PushSourcePresenter> pushSourcePresenterMembersInjector,
      Provider<PushSourceContract.View> viewProvider) {
    return new PushSourcePresenter_Factory(pushSourcePresenterMembersInjector, viewProvider);
  }
}
