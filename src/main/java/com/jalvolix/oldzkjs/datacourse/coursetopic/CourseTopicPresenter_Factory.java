/*
 * Builds a CourseTopicPresenter from six inputs: get reads the view, service and three named ids
 * from their providers, calls the constructor, and then runs the members injector on the new
 * instance, which is the step that applies its @Inject method. Each get builds a new presenter.
 * The non-null checks on the inputs are assertions, so they run only when assertions are enabled.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseTopicPresenter_Factory implements Factory<CourseTopicPresenter> {
  private final MembersInjector<CourseTopicPresenter> courseTopicPresenterMembersInjector;

  private final Provider<CourseTopicContract.View> viewProvider;

  private final Provider<MaterialService> materialServiceProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> courseIdProvider;

  private final Provider<String> roleTypeProvider;

  public CourseTopicPresenter_Factory(
      MembersInjector<CourseTopicPresenter> courseTopicPresenterMembersInjector,
      Provider<CourseTopicContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider,
      Provider<String> classIdProvider,
      Provider<String> courseIdProvider,
      Provider<String> roleTypeProvider) {
    assert courseTopicPresenterMembersInjector != null;
    this.courseTopicPresenterMembersInjector = courseTopicPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert materialServiceProvider != null;
    this.materialServiceProvider = materialServiceProvider;
    assert classIdProvider != null;
    this.classIdProvider = classIdProvider;
    assert courseIdProvider != null;
    this.courseIdProvider = courseIdProvider;
    assert roleTypeProvider != null;
    this.roleTypeProvider = roleTypeProvider;
  }

  @Override
  public CourseTopicPresenter get() {
    // The constructor runs before members injection, so setupListeners sees the view and ids
    // already stored.
    return MembersInjectors.injectMembers(
        courseTopicPresenterMembersInjector,
        new CourseTopicPresenter(
            viewProvider.get(),
            materialServiceProvider.get(),
            classIdProvider.get(),
            courseIdProvider.get(),
            roleTypeProvider.get()));
  }

  /**
   * The arguments must keep the constructor's order: classId, courseId and roleType are all
   * Provider<String>, so a swap would pass type checks and hand the presenter the wrong ids.
   */
  public static Factory<CourseTopicPresenter> create(
      MembersInjector<CourseTopicPresenter> courseTopicPresenterMembersInjector,
      Provider<CourseTopicContract.View> viewProvider,
      Provider<MaterialService> materialServiceProvider,
      Provider<String> classIdProvider,
      Provider<String> courseIdProvider,
      Provider<String> roleTypeProvider) {
    return new CourseTopicPresenter_Factory(
        courseTopicPresenterMembersInjector,
        viewProvider,
        materialServiceProvider,
        classIdProvider,
        courseIdProvider,
        roleTypeProvider);
  }
}
