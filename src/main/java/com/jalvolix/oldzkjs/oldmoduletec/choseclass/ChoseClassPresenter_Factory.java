/*
 * Builds a new ChoseClassPresenter on every get, passing in the view and AttendService from their
 * providers, and then runs the presenter's members injection, which calls its @Inject
 * setupListeners. No instance is cached, so each injection of the activity yields a fresh
 * presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoseClassPresenter_Factory implements Factory<ChoseClassPresenter> {
  private final MembersInjector<ChoseClassPresenter> choseClassPresenterMembersInjector;

  private final Provider<ChoseClassContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public ChoseClassPresenter_Factory(
      MembersInjector<ChoseClassPresenter> choseClassPresenterMembersInjector,
      Provider<ChoseClassContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {  
    // These null checks act only when assertions are enabled; otherwise a null provider surfaces
    // later, in get.
    assert choseClassPresenterMembersInjector != null;
    this.choseClassPresenterMembersInjector = choseClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public ChoseClassPresenter get() {  
    // Construction comes first, so the members injection sees a fully built presenter with mView
    // already set.
    return MembersInjectors.injectMembers(
        choseClassPresenterMembersInjector,
        new ChoseClassPresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<ChoseClassPresenter> create(
      MembersInjector<ChoseClassPresenter> choseClassPresenterMembersInjector,
      Provider<ChoseClassContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {  
    return new ChoseClassPresenter_Factory(choseClassPresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
