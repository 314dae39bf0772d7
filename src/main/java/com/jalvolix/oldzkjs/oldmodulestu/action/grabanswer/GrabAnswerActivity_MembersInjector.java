/*
 * Fills the activity's presenter field by taking one value from the presenter provider each time
 * injectMembers or injectMPresenter runs.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabAnswerActivity_MembersInjector
    implements MembersInjector<GrabAnswerActivity> {
  private final Provider<GrabAnswerPresenter> mPresenterProvider;

  public GrabAnswerActivity_MembersInjector(Provider<GrabAnswerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GrabAnswerActivity> create(
      Provider<GrabAnswerPresenter> mPresenterProvider) {
    return new GrabAnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GrabAnswerActivity instance) {
    // A null target is rejected explicitly here; injectMPresenter does not make this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() once per injection. Whether that returns a new presenter depends on the
    // factory passed to create.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      GrabAnswerActivity instance, Provider<GrabAnswerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
