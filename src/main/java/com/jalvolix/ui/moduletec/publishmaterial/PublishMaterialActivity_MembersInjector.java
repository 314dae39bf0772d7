/*
 * Fills the activity's mPresenter field from the presenter provider. injectMembers rejects a null
 * activity with a NullPointerException, then calls the provider once. injectMPresenter makes the
 * same assignment with a caller-supplied provider and no null check.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishMaterialActivity_MembersInjector
    implements MembersInjector<PublishMaterialActivity> {
  private final Provider<PublishMaterialPresenter> mPresenterProvider;

  public PublishMaterialActivity_MembersInjector(
      Provider<PublishMaterialPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishMaterialActivity> create(
      Provider<PublishMaterialPresenter> mPresenterProvider) {
    return new PublishMaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishMaterialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PublishMaterialActivity instance, Provider<PublishMaterialPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
