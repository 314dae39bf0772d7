/*
 * Builds course presenters for dependency injection. get() takes a view from the provider and
 * creates a new presenter on each call, while newMateCoursePresenter builds one directly from a
 * view.
 */
package com.jalvolix.oldzkjs.matedata.matecourse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MateCoursePresenter_Factory implements Factory<MateCoursePresenter> {
  private final Provider<MateCourseContract.View> viewProvider;

  public MateCoursePresenter_Factory(Provider<MateCourseContract.View> viewProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MateCoursePresenter get() {  
    return new MateCoursePresenter(viewProvider.get());
  }

  public static Factory<MateCoursePresenter> create(Provider<MateCourseContract.View> viewProvider) {
    return new MateCoursePresenter_Factory(viewProvider);
  }

  public static MateCoursePresenter newMateCoursePresenter(MateCourseContract.View view) {
    return new MateCoursePresenter(view);
  }
}
