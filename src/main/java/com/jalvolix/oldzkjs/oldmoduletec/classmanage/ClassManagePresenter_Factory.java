/*
 * Builds a ClassManagePresenter on demand. Each get() takes a view and an AttendService from the
 * two providers and passes them to the presenter's constructor. It then runs the members injector
 * on the new instance before returning it. Nothing is cached, so every call yields a new
 * presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassManagePresenter_Factory implements Factory<ClassManagePresenter> {
  private final MembersInjector<ClassManagePresenter> classManagePresenterMembersInjector;

  private final Provider<ClassManageContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public ClassManagePresenter_Factory(
      MembersInjector<ClassManagePresenter> classManagePresenterMembersInjector,
      Provider<ClassManageContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    // Null arguments are rejected here only when Java assertions are enabled.
    assert classManagePresenterMembersInjector != null;
    this.classManagePresenterMembersInjector = classManagePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public ClassManagePresenter get() {
    // Constructor injection runs first, so members injection always works on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        classManagePresenterMembersInjector,
        new ClassManagePresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<ClassManagePresenter> create(
      MembersInjector<ClassManagePresenter> classManagePresenterMembersInjector,
      Provider<ClassManageContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new ClassManagePresenter_Factory(
        classManagePresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
