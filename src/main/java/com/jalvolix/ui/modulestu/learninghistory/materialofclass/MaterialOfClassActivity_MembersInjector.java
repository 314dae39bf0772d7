/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException, while injectMPresenter makes the same assignment from a caller-supplied
 * provider without that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialOfClassActivity_MembersInjector implements MembersInjector<MaterialOfClassActivity> {
  private final Provider<MaterialOfClassPresenter> mPresenterProvider;

  public MaterialOfClassActivity_MembersInjector(Provider<MaterialOfClassPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaterialOfClassActivity> create(Provider<MaterialOfClassPresenter> mPresenterProvider) {  
      return new MaterialOfClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialOfClassActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call, so injecting twice replaces the field with
    // whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MaterialOfClassActivity instance, Provider<MaterialOfClassPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
