/*
 * Supplies StartTopicPresenter instances: get() builds a new presenter around the view from
 * viewProvider on every call, and create wraps a provider in this factory. Unlike the course start
 * presenter's factory, no members injection follows construction. newStartTopicPresenter builds
 * one straight from a view, without any provider.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTopicPresenter_Factory implements Factory<StartTopicPresenter> {
  private final Provider<StartTopicContract.View> viewProvider;

  public StartTopicPresenter_Factory(
      Provider<StartTopicContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public StartTopicPresenter get() {
    return new StartTopicPresenter(viewProvider.get());
  }

  public static Factory<StartTopicPresenter> create(
      Provider<StartTopicContract.View> viewProvider) {
    return new StartTopicPresenter_Factory(viewProvider);
  }

  /** Proxies {@link StartTopicPresenter#StartTopicPresenter(StartTopicContract.View)}. */
  public static StartTopicPresenter newStartTopicPresenter(StartTopicContract.View view) {
    return new StartTopicPresenter(view);
  }
}
