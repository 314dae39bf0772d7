/*
 * Assigns the activity's mPresenter field from a presenter provider. The
 * DaggerPublishMaterialComponent creates it with the presenter provider chain.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishMaterialActivity_MembersInjector
    implements MembersInjector<PublishMaterialActivity> {
  private final Provider<PublishMaterialPresenter> mPresenterProvider;

  public PublishMaterialActivity_MembersInjector(
      Provider<PublishMaterialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishMaterialActivity> create(
      Provider<PublishMaterialPresenter> mPresenterProvider) {
    return new PublishMaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishMaterialActivity instance) {
    // A null activity is rejected. Otherwise each call asks the provider for a presenter, which
    // also links that presenter to its view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PublishMaterialActivity instance, Provider<PublishMaterialPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
