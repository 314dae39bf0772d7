/*
 * Dagger factory for CourseClassManPresenter. get builds a presenter around the view from the
 * provider and then runs the members injector on it, so setupListeners has registered the
 * presenter with the view before get returns. Each get call here constructs a new presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseClassManPresenter_Factory implements Factory<CourseClassManPresenter> {
  private final MembersInjector<CourseClassManPresenter> courseClassManPresenterMembersInjector;
  private final Provider<CourseClassManContract.View> viewProvider;

  public CourseClassManPresenter_Factory(
      MembersInjector<CourseClassManPresenter> courseClassManPresenterMembersInjector,
      Provider<CourseClassManContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert courseClassManPresenterMembersInjector != null;
    this.courseClassManPresenterMembersInjector = courseClassManPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseClassManPresenter get() {
    // The constructor must run before member injection because setupListeners calls mView, which
    // only the constructor assigns.
    return MembersInjectors.injectMembers(
        courseClassManPresenterMembersInjector,
        new CourseClassManPresenter(viewProvider.get()));
  }

  public static Factory<CourseClassManPresenter> create(
      MembersInjector<CourseClassManPresenter> courseClassManPresenterMembersInjector,
      Provider<CourseClassManContract.View> viewProvider) {
    return new CourseClassManPresenter_Factory(courseClassManPresenterMembersInjector, viewProvider);
  }
}
