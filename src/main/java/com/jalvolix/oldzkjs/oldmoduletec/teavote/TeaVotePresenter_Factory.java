/*
 * Dagger factory for TeaVotePresenter. Each get builds a new presenter from the current view and
 * AttendService providers. It then passes the presenter through the members injector, which
 * performs member injection such as the @Inject method setupListeners, before returning it. No
 * instance is cached here.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeaVotePresenter_Factory implements Factory<TeaVotePresenter>{
  private final MembersInjector<TeaVotePresenter> teaVotePresenterMembersInjector;
  private final Provider<TeaVoteContract.View> viewProvider;
  private final Provider<AttendService> attendServiceProvider;

  public TeaVotePresenter_Factory(
      MembersInjector<TeaVotePresenter> teaVotePresenterMembersInjector, Provider<TeaVoteContract.View> viewProvider, Provider<AttendService> attendServiceProvider) {  
    // These asserts only run when JVM assertions are enabled.
    assert teaVotePresenterMembersInjector != null;
    this.teaVotePresenterMembersInjector = teaVotePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public TeaVotePresenter get() {  
    // Constructor first, members injector second, so setupListeners never runs before the object
    // exists; MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        teaVotePresenterMembersInjector, new TeaVotePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<TeaVotePresenter> create(
      MembersInjector<TeaVotePresenter> teaVotePresenterMembersInjector, Provider<TeaVoteContract.View> viewProvider, Provider<AttendService> attendServiceProvider) {  
    return new TeaVotePresenter_Factory(teaVotePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
