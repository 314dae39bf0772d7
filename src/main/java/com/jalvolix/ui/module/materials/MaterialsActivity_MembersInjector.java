/*
 * Sets MaterialsActivity.mPresenter from a presenter provider. This is done either through an
 * instance made by create or through the static injectMPresenter.
 */
package com.jalvolix.ui.module.materials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialsActivity_MembersInjector implements MembersInjector<MaterialsActivity> {
  private final Provider<MaterialsPresenter> mPresenterProvider;

  public MaterialsActivity_MembersInjector(Provider<MaterialsPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaterialsActivity> create(Provider<MaterialsPresenter> mPresenterProvider) {  
      return new MaterialsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialsActivity instance) {  
    // A null activity fails immediately with a NullPointerException carrying a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but without the null check, taking the provider on
   * each call.
   */
  public static void injectMPresenter(MaterialsActivity instance, Provider<MaterialsPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
