/*
 * Sets ResContentActivity's presenter field from a presenter provider, with one get() per
 * injection.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResContentActivity_MembersInjector
    implements MembersInjector<ResContentActivity> {
  private final Provider<ResContentPresenter> mPresenterProvider;

  public ResContentActivity_MembersInjector(Provider<ResContentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResContentActivity> create(
      Provider<ResContentPresenter> mPresenterProvider) {
    return new ResContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResContentActivity instance) {
    // A null activity fails here with a clear message instead of at the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for callers holding their own provider; it skips the null check, so a null
   * activity throws a plain NullPointerException.
   */
  public static void injectMPresenter(
      ResContentActivity instance, Provider<ResContentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
