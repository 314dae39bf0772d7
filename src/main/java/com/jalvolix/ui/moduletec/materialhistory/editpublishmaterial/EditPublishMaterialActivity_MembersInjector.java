/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException and otherwise assigns whatever the provider's get() returns. The static
 * injectMPresenter does the same assignment without the null check.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPublishMaterialActivity_MembersInjector
    implements MembersInjector<EditPublishMaterialActivity> {
  private final Provider<EditPublishMaterialPresenter> mPresenterProvider;

  public EditPublishMaterialActivity_MembersInjector(
      Provider<EditPublishMaterialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPublishMaterialActivity> create(
      Provider<EditPublishMaterialPresenter> mPresenterProvider) {
    return new EditPublishMaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPublishMaterialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field has no access modifier, so only a class in the same package, like this one,
    // can write it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditPublishMaterialActivity instance, Provider<EditPublishMaterialPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
