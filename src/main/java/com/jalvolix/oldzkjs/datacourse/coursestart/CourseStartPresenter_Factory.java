/*
 * Builds CourseStartPresenter instances for the dependency graph. Each get() takes a view from
 * viewProvider, passes it to the presenter constructor and then runs the members injector on the
 * new object, so its @Inject methods run before the presenter is returned. create is the static
 * entry point the component uses to wire this factory.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseStartPresenter_Factory implements Factory<CourseStartPresenter> {
  private final MembersInjector<CourseStartPresenter> courseStartPresenterMembersInjector;
  private final Provider<CourseStartContract.View> viewProvider;

  public CourseStartPresenter_Factory(
      MembersInjector<CourseStartPresenter> courseStartPresenterMembersInjector,
      Provider<CourseStartContract.View> viewProvider) {
    assert courseStartPresenterMembersInjector != null;
    this.courseStartPresenterMembersInjector = courseStartPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseStartPresenter get() {
    // Injection follows construction, so the presenter has been handed to its view only once
    // injectMembers returns.
    return MembersInjectors.injectMembers(
        courseStartPresenterMembersInjector, new CourseStartPresenter(viewProvider.get()));
  }

  public static Factory<CourseStartPresenter> create(
      MembersInjector<CourseStartPresenter> courseStartPresenterMembersInjector,
      Provider<CourseStartContract.View> viewProvider) {
    return new CourseStartPresenter_Factory(courseStartPresenterMembersInjector, viewProvider);
  }
}
