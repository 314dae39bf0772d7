/*
 * Fills the activity's mPresenter field from a presenter provider. The component creates one
 * injector and calls injectMembers for each activity it injects. The static injectMPresenter sets
 * the same field from whatever provider is passed in.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceptionSourceActivity_MembersInjector implements MembersInjector<ReceptionSourceActivity> {
  private final Provider<ReceptionSourcePresenter> mPresenterProvider;

  public ReceptionSourceActivity_MembersInjector(Provider<ReceptionSourcePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceptionSourceActivity> create(Provider<ReceptionSourcePresenter> mPresenterProvider) {
    return new ReceptionSourceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceptionSourceActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ReceptionSourceActivity instance, Provider<ReceptionSourcePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
