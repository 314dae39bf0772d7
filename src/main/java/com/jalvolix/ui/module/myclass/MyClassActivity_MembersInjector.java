/*
 * Sets MyClassActivity's mPresenter from a presenter provider. injectMembers rejects a null
 * activity with an exception, while injectMPresenter assigns without that check.
 */
package com.jalvolix.ui.module.myclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassActivity_MembersInjector implements MembersInjector<MyClassActivity> {
  private final Provider<MyClassPresenter> mPresenterProvider;

  public MyClassActivity_MembersInjector(Provider<MyClassPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyClassActivity> create(Provider<MyClassPresenter> mPresenterProvider) {  
      return new MyClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyClassActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyClassActivity instance, Provider<MyClassPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
