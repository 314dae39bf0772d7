package com.jalvolix.oldzkjs.matedata.matepractice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MatePracticePresenter instances for dependency injection, asking the Provider for the
 * view each time get is called. Every get returns a new presenter; newMatePracticePresenter builds
 * one directly from a given view.
 */
public final class MatePracticePresenter_Factory implements Factory<MatePracticePresenter> {

  private final Provider<MatePracticeContract.View> viewProvider;

  public MatePracticePresenter_Factory(Provider<MatePracticeContract.View> viewProvider) {
    // This assert only runs when assertions are enabled. Without them, a null provider fails at
    // the first get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatePracticePresenter get() {
    return new MatePracticePresenter(viewProvider.get());
  }

  public static Factory<MatePracticePresenter> create(
          Provider<MatePracticeContract.View> viewProvider) {

    return new MatePracticePresenter_Factory(viewProvider);
  }

  /** Proxies {@link MatePracticePresenter#MatePracticePresenter(MatePracticeContract.View)}. */
  public static MatePracticePresenter newMatePracticePresenter(MatePracticeContract.View view) {
    return new MatePracticePresenter(view);
  }
}
