/*
 * Fills ResourcesActivity.mPresenter from a presenter provider, with one fresh get per injection.
 */
package com.jalvolix.ui.moduletec.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesActivity_MembersInjector
    implements MembersInjector<ResourcesActivity> {
  private final Provider<ResourcesPresenter> mPresenterProvider;

  public ResourcesActivity_MembersInjector(Provider<ResourcesPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResourcesActivity> create(
      Provider<ResourcesPresenter> mPresenterProvider) {
    return new ResourcesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResourcesActivity instance) {
    // A null target fails fast here. The static injectMPresenter below has no such check and would
    // throw on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter has no access modifier, which is why this injector must live in the activity's
    // package to assign it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ResourcesActivity instance, Provider<ResourcesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
