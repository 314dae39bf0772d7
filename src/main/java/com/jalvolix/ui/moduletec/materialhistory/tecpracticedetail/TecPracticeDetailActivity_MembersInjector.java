/*
 * Fills TecPracticeDetailActivity's mPresenter field from a presenter provider. injectMembers
 * throws NullPointerException for a null activity and takes one presenter from the provider per
 * call. The static injectMPresenter does the same assignment with a provider supplied by the
 * caller and no explicit null check.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TecPracticeDetailActivity_MembersInjector implements MembersInjector<TecPracticeDetailActivity> {
  private final Provider<TecPracticeDetailPresenter> mPresenterProvider;

  public TecPracticeDetailActivity_MembersInjector(Provider<TecPracticeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TecPracticeDetailActivity> create(Provider<TecPracticeDetailPresenter> mPresenterProvider) {
    return new TecPracticeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TecPracticeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(TecPracticeDetailActivity instance, Provider<TecPracticeDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
