/*
 * Fills CoursePushActivity's mPresenter field from a presenter provider. The component calls
 * injectMembers for each activity it injects, and every call asks the provider for a value again.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePushActivity_MembersInjector
    implements MembersInjector<CoursePushActivity> {
  private final Provider<CoursePushPresenter> mPresenterProvider;

  public CoursePushActivity_MembersInjector(Provider<CoursePushPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePushActivity> create(
      Provider<CoursePushPresenter> mPresenterProvider) {
    return new CoursePushActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePushActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same single-field assignment, without the explicit null check done in
   * injectMembers.
   */
  public static void injectMPresenter(
      CoursePushActivity instance, Provider<CoursePushPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
