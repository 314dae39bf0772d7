/*
 * Sets the activity's mPresenter field from a presenter provider.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TeachingMaterialActivity_MembersInjector
    implements MembersInjector<TeachingMaterialActivity> {
  private final Provider<TeachingMaterialPresenter> mPresenterProvider;

  public TeachingMaterialActivity_MembersInjector(
      Provider<TeachingMaterialPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeachingMaterialActivity> create(
      Provider<TeachingMaterialPresenter> mPresenterProvider) {
    return new TeachingMaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeachingMaterialActivity instance) {
    // Null instances are rejected explicitly; each call pulls a new value from the provider, so
    // injecting twice replaces the field with a second presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that needs no injector object; it skips the null check, so a null instance
   * fails on the field write itself.
   */
  public static void injectMPresenter(
      TeachingMaterialActivity instance, Provider<TeachingMaterialPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
