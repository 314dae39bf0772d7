/*
 * Creates a new presenter on each get call. It passes the provided view to the constructor and
 * then runs member injection, which calls setupListeners and links the view back to the presenter.
 */
package com.jalvolix.ui.module.schoollist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolListPresenter_Factory implements Factory<SchoolListPresenter> {
  private final MembersInjector<SchoolListPresenter> schoolListPresenterMembersInjector;

  private final Provider<SchoolListContract.View> viewProvider;

  public SchoolListPresenter_Factory(
      MembersInjector<SchoolListPresenter> schoolListPresenterMembersInjector,
      Provider<SchoolListContract.View> viewProvider) {
    this.schoolListPresenterMembersInjector = schoolListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolListPresenter get() {
    // Injection follows construction, so setPresenter sees a fully built presenter. The injected
    // instance itself is returned.
    return MembersInjectors.injectMembers(
        schoolListPresenterMembersInjector, new SchoolListPresenter(viewProvider.get()));
  }

  public static Factory<SchoolListPresenter> create(
      MembersInjector<SchoolListPresenter> schoolListPresenterMembersInjector,
      Provider<SchoolListContract.View> viewProvider) {
    return new SchoolListPresenter_Factory(schoolListPresenterMembersInjector, viewProvider);
  }
}
