/*
 * Dagger factory that builds CoursePushPresenter. get constructs a presenter around the view from
 * the provider and then runs the members injector on it, so injected methods such as
 * setupListeners run before get returns. Each get call here constructs a new presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePushPresenter_Factory implements Factory<CoursePushPresenter> {
  private final MembersInjector<CoursePushPresenter> coursePushPresenterMembersInjector;
  private final Provider<CoursePushContract.View> viewProvider;

  public CoursePushPresenter_Factory(
      MembersInjector<CoursePushPresenter> coursePushPresenterMembersInjector,
      Provider<CoursePushContract.View> viewProvider) {
    // These asserts are checked only when the JVM enables assertions; otherwise null arguments are
    // stored as given.
    assert coursePushPresenterMembersInjector != null;
    this.coursePushPresenterMembersInjector = coursePushPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoursePushPresenter get() {
    // Order matters: construction must finish before member injection, because setupListeners uses
    // the mView field that the constructor sets.
    return MembersInjectors.injectMembers(
        coursePushPresenterMembersInjector, new CoursePushPresenter(viewProvider.get()));
  }

  public static Factory<CoursePushPresenter> create(
      MembersInjector<CoursePushPresenter> coursePushPresenterMembersInjector,
      Provider<CoursePushContract.View> viewProvider) {
    return new CoursePushPresenter_Factory(coursePushPresenterMembersInjector, viewProvider);
  }
}
