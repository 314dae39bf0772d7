/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity with
 * NullPointerException, while the static injectMPresenter sets the same field without that check.
 * Both call the provider again on every use, so each injection can receive a different presenter
 * instance.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceSelectMeActivity_MembersInjector
    implements MembersInjector<SourceSelectMeActivity> {
  private final Provider<SourceSelectMePresenter> mPresenterProvider;

  public SourceSelectMeActivity_MembersInjector(
      Provider<SourceSelectMePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SourceSelectMeActivity> create(
      Provider<SourceSelectMePresenter> mPresenterProvider) {
    return new SourceSelectMeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SourceSelectMeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SourceSelectMeActivity instance, Provider<SourceSelectMePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
