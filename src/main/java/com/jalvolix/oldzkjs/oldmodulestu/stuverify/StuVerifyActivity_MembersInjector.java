/*
 * Sets StuVerifyActivity's mPresenter field from a presenter provider. The component calls
 * injectMembers, and the static injectMPresenter does the same assignment for a caller that
 * already holds an instance and a provider.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StuVerifyActivity_MembersInjector
    implements MembersInjector<StuVerifyActivity> {
  private final Provider<StuVerifyPresenter> mPresenterProvider;

  public StuVerifyActivity_MembersInjector(Provider<StuVerifyPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StuVerifyActivity> create(
      Provider<StuVerifyPresenter> mPresenterProvider) {
    return new StuVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StuVerifyActivity instance) {
    // A null activity fails fast with NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so with the presenter factory each activity receives a newly
    // built presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StuVerifyActivity instance, Provider<StuVerifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
