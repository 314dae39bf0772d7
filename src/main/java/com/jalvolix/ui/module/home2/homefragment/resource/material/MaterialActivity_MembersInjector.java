/*
 * Assigns the activity's mPresenter field from a presenter provider. The field is package-visible,
 * so this class in the same package can set it directly.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialActivity_MembersInjector implements MembersInjector<MaterialActivity> {
  private final Provider<MaterialPresenter> mPresenterProvider;

  public MaterialActivity_MembersInjector(Provider<MaterialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaterialActivity> create(
      Provider<MaterialPresenter> mPresenterProvider) {
    return new MaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static variant skips the null check, so a null instance fails with a plain
   * NullPointerException on the field assignment.
   */
  public static void injectMPresenter(
      MaterialActivity instance, Provider<MaterialPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
