/*
 * Creates a new TeaHomePresenter on every get(). It takes the view and AttendService from their
 * providers, constructs the presenter, then runs the members injector on it, which is the step
 * that applies @Inject methods such as setupListeners. DaggerTeaHomeComponent obtains this factory
 * through create().
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeaHomePresenter_Factory implements Factory<TeaHomePresenter> {
  private final MembersInjector<TeaHomePresenter> teaHomePresenterMembersInjector;

  private final Provider<TeaHomeContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public TeaHomePresenter_Factory(
      MembersInjector<TeaHomePresenter> teaHomePresenterMembersInjector,
      Provider<TeaHomeContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    // These asserts guard only when assertions are on; with them off, a null provider fails later
    // in get().
    assert teaHomePresenterMembersInjector != null;
    this.teaHomePresenterMembersInjector = teaHomePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public TeaHomePresenter get() {
    // Nothing is cached, so two get() calls yield two presenters, and each one registers itself
    // with the same module view.
    return MembersInjectors.injectMembers(
        teaHomePresenterMembersInjector,
        new TeaHomePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<TeaHomePresenter> create(
      MembersInjector<TeaHomePresenter> teaHomePresenterMembersInjector,
      Provider<TeaHomeContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new TeaHomePresenter_Factory(teaHomePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
