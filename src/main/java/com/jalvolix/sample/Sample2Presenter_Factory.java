/*
 * A Dagger factory that builds a new Sample2Presenter on every get(). It takes the view from its
 * provider and then runs the presenter members injector on the result.
 */
package com.jalvolix.sample;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Sample2Presenter_Factory implements Factory<Sample2Presenter> {
  private final MembersInjector<Sample2Presenter> sample2PresenterMembersInjector;

  private final Provider<Sample2Contract.View> viewProvider;

  public Sample2Presenter_Factory(
      MembersInjector<Sample2Presenter> sample2PresenterMembersInjector,
      Provider<Sample2Contract.View> viewProvider) {
    this.sample2PresenterMembersInjector = sample2PresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public Sample2Presenter get() {
    // Construction and member injection happen in one step: the view goes to the constructor, then
    // the members injector runs on the new object, and the same instance is returned.
    return MembersInjectors.injectMembers(
        sample2PresenterMembersInjector, new Sample2Presenter(viewProvider.get()));
  }

  public static Factory<Sample2Presenter> create(
      MembersInjector<Sample2Presenter> sample2PresenterMembersInjector,
      Provider<Sample2Contract.View> viewProvider) {
    return new Sample2Presenter_Factory(sample2PresenterMembersInjector, viewProvider);
  }
}
