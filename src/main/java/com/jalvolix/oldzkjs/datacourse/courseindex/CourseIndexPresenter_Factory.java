/*
 * Builds a new CourseIndexPresenter on each get() call. It takes the view from the provider,
 * constructs the presenter with it, then runs the members injector on the new instance. Nothing is
 * cached, so two calls produce two separate presenters.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public  final class CourseIndexPresenter_Factory implements Factory<CourseIndexPresenter> {
  private final MembersInjector<CourseIndexPresenter> courseIndexPresenterMembersInjector;

  private final Provider<CourseIndexContract.View> viewProvider;

  public CourseIndexPresenter_Factory(
      MembersInjector<CourseIndexPresenter> courseIndexPresenterMembersInjector,
      Provider<CourseIndexContract.View> viewProvider) {
    assert courseIndexPresenterMembersInjector != null;
    this.courseIndexPresenterMembersInjector = courseIndexPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseIndexPresenter get() {
    // Member injection runs after construction, which is when @Inject methods such as the
    // presenter's setupListeners are called. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        courseIndexPresenterMembersInjector, new CourseIndexPresenter(viewProvider.get()));
  }

  public static Factory<CourseIndexPresenter> create(
      MembersInjector<CourseIndexPresenter> courseIndexPresenterMembersInjector,
      Provider<CourseIndexContract.View> viewProvider) {
    return new CourseIndexPresenter_Factory(courseIndexPresenterMembersInjector, viewProvider);
  }
}
