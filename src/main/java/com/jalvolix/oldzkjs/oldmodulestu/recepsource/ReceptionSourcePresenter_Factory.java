/*
 * Builds a new ReceptionSourcePresenter on every get. It asks the view provider for the view,
 * calls the constructor, then runs the members injector so setupListeners is applied to the new
 * instance. Nothing is cached, so two calls to get return two distinct presenters.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReceptionSourcePresenter_Factory implements Factory<ReceptionSourcePresenter> {
  private final MembersInjector<ReceptionSourcePresenter> receptionSourcePresenterMembersInjector;

  private final Provider<ReceptionSourceContract.View> viewProvider;

  public ReceptionSourcePresenter_Factory(
      MembersInjector<ReceptionSourcePresenter> receptionSourcePresenterMembersInjector,
      Provider<ReceptionSourceContract.View> viewProvider) {
    assert receptionSourcePresenterMembersInjector != null;
    this.receptionSourcePresenterMembersInjector = receptionSourcePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReceptionSourcePresenter get() {  
    // Members injection has to follow construction. injectMembers returns the same instance once
    // it is injected, so get hands back a presenter that is already registered with its view.
    return MembersInjectors.injectMembers(
        receptionSourcePresenterMembersInjector, new ReceptionSourcePresenter(viewProvider.get()));
  }

  public static Factory<ReceptionSourcePresenter> create(
      MembersInjector<ReceptionSourcePresenter> receptionSourcePresenterMembersInjector,
      Provider<ReceptionSourceContract.View> viewProvider) {  
    return new ReceptionSourcePresenter_Factory(receptionSourcePresenterMembersInjector, viewProvider);
  }
}
