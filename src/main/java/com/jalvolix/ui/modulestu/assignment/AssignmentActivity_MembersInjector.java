/*
 * Fills AssignmentActivity's mPresenter field from a presenter provider. Each injectMembers call
 * asks the provider for a presenter, so with the unscoped provider from DaggerAssignmentComponent
 * every call builds a new one.
 */
package com.jalvolix.ui.modulestu.assignment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentActivity_MembersInjector implements MembersInjector<AssignmentActivity> {
  private final Provider<AssignmentPresenter> mPresenterProvider;

  public AssignmentActivity_MembersInjector(Provider<AssignmentPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise pass.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssignmentActivity> create(Provider<AssignmentPresenter> mPresenterProvider) {
      return new AssignmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssignmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant does not check instance for null first.
   */
  public static void injectMPresenter(AssignmentActivity instance, Provider<AssignmentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
