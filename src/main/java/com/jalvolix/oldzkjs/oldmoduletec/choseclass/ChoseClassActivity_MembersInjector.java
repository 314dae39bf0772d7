/*
 * Sets the activity's mPresenter field from a presenter provider; the component calls
 * injectMembers from its inject method, and each call asks the provider for a presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseClassActivity_MembersInjector implements MembersInjector<ChoseClassActivity> {
  private final Provider<ChoseClassPresenter> mPresenterProvider;

  public ChoseClassActivity_MembersInjector(Provider<ChoseClassPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseClassActivity> create(Provider<ChoseClassPresenter> mPresenterProvider) {  
      return new ChoseClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseClassActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the presenter factory as the provider, each get builds a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the activity.
   */
  public static void injectMPresenter(ChoseClassActivity instance, Provider<ChoseClassPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
