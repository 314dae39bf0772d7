/*
 * Fills PerSonActivity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity with a NullPointerException. The static injectMPresenter sets the same field without
 * that check.
 */
package com.jalvolix.ui.module.person;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PerSonActivity_MembersInjector implements MembersInjector<PerSonActivity> {
  private final Provider<PerSonPresenter> mPresenterProvider;

  public PerSonActivity_MembersInjector(Provider<PerSonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerSonActivity> create(
      Provider<PerSonPresenter> mPresenterProvider) {
    return new PerSonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerSonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a value from the provider's get().
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PerSonActivity instance, Provider<PerSonPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
