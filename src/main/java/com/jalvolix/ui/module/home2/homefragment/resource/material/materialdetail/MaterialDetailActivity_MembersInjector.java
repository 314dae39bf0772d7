/*
 * Injects MaterialDetailActivity by setting its mPresenter field from a presenter provider. The
 * component's inject goes through injectMembers, while the static injectMPresenter assigns the
 * same single field without the null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialDetailActivity_MembersInjector
    implements MembersInjector<MaterialDetailActivity> {
  private final Provider<MaterialDetailPresenter> mPresenterProvider;

  public MaterialDetailActivity_MembersInjector(
      Provider<MaterialDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaterialDetailActivity> create(
      Provider<MaterialDetailPresenter> mPresenterProvider) {
    return new MaterialDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialDetailActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes one get() call on the provider, so what the activity receives depends
    // on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MaterialDetailActivity instance, Provider<MaterialDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
