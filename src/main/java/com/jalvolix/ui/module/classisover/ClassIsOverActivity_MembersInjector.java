/*
 * Sets the activity's injected presenter field from a provider, and
 * DaggerClassIsOverComponent.inject delegates here.
 */
package com.jalvolix.ui.module.classisover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassIsOverActivity_MembersInjector implements MembersInjector<ClassIsOverActivity> {
  private final Provider<ClassIsOverPresenter> mPresenterProvider;

  public ClassIsOverActivity_MembersInjector(Provider<ClassIsOverPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassIsOverActivity> create(Provider<ClassIsOverPresenter> mPresenterProvider) {  
      return new ClassIsOverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassIsOverActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Each call asks the provider again. With the factory wired in DaggerClassIsOverComponent that
    // builds a fresh presenter, which also registers itself with the view.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ClassIsOverActivity instance, Provider<ClassIsOverPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
