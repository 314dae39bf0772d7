/*
 * Builds TeaTopicPresenter instances for Dagger. Each get() takes a view and an AttendService from
 * the two providers, passes them to the constructor, then hands the new object to the members
 * injector before returning it. The static create method lets a component wire the three inputs
 * once.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeaTopicPresenter_Factory implements Factory<TeaTopicPresenter> {
  private final MembersInjector<TeaTopicPresenter> teaTopicPresenterMembersInjector;

  private final Provider<TeaTopicContract.View> viewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public TeaTopicPresenter_Factory(
      MembersInjector<TeaTopicPresenter> teaTopicPresenterMembersInjector,
      Provider<TeaTopicContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    // These asserts reject null inputs only when assertions are enabled; otherwise a null provider
    // shows up later as a NullPointerException inside get().
    assert teaTopicPresenterMembersInjector != null;
    this.teaTopicPresenterMembersInjector = teaTopicPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public TeaTopicPresenter get() {
    // The constructor runs first, so the presenter's injected fields and methods are applied only
    // after its constructor has finished.
    return MembersInjectors.injectMembers(
        teaTopicPresenterMembersInjector,
        new TeaTopicPresenter(viewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<TeaTopicPresenter> create(
      MembersInjector<TeaTopicPresenter> teaTopicPresenterMembersInjector,
      Provider<TeaTopicContract.View> viewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new TeaTopicPresenter_Factory(teaTopicPresenterMembersInjector, viewProvider, attendServiceProvider);
  }
}
