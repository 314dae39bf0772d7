/*
 * Creates presenters for the component. Each get() builds a new presenter from the current view,
 * then runs its member injection, which calls the @Inject method setupListeners so the view
 * receives the presenter. Nothing is cached between calls.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushCoursePresenter_Factory implements Factory<PushCoursePresenter> {
  private final MembersInjector<PushCoursePresenter> pushCoursePresenterMembersInjector;

  private final Provider<PushCourseContract.View> viewProvider;

  public PushCoursePresenter_Factory(
      MembersInjector<PushCoursePresenter> pushCoursePresenterMembersInjector,
      Provider<PushCourseContract.View> viewProvider) {
    assert pushCoursePresenterMembersInjector != null;
    this.pushCoursePresenterMembersInjector = pushCoursePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PushCoursePresenter get() {
    // The constructor must run first, because member injection works on the finished instance; the
    // view is fetched from its provider on every call.
    return MembersInjectors.injectMembers(
        pushCoursePresenterMembersInjector, new PushCoursePresenter(viewProvider.get()));
  }

  public static Factory<PushCoursePresenter> create(
      MembersInjector<PushCoursePresenter> pushCoursePresenterMembersInjector,
      Provider<PushCourseContract.View> viewProvider) {
    return new PushCoursePresenter_Factory(pushCoursePresenterMembersInjector, viewProvider);
  }
}
