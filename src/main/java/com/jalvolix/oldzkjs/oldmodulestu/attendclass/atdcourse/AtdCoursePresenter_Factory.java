/*
 * Dagger factory for AtdCoursePresenter: each get builds a new presenter with the view from
 * viewProvider and then runs member injection on it.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AtdCoursePresenter_Factory implements Factory<AtdCoursePresenter> {
  private final MembersInjector<AtdCoursePresenter> atdCoursePresenterMembersInjector;

  private final Provider<AtdCourseContract.View> viewProvider;

  public AtdCoursePresenter_Factory(
      MembersInjector<AtdCoursePresenter> atdCoursePresenterMembersInjector,
      Provider<AtdCourseContract.View> viewProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert atdCoursePresenterMembersInjector != null;
    this.atdCoursePresenterMembersInjector = atdCoursePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AtdCoursePresenter get() {
    // Construction comes first and member injection second, so @Inject methods such as
    // setupListeners run on a presenter whose view is already set.
    return MembersInjectors.injectMembers(
        atdCoursePresenterMembersInjector, new AtdCoursePresenter(viewProvider.get()));
  }

  public static Factory<AtdCoursePresenter> create(
      MembersInjector<AtdCoursePresenter> atdCoursePresenterMembersInjector,
      Provider<AtdCourseContract.View> viewProvider) {
    return new AtdCoursePresenter_Factory(atdCoursePresenterMembersInjector, viewProvider);
  }
}
