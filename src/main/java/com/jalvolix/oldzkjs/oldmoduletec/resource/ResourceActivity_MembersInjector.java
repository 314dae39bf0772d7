/*
 * Fills ResourceActivity.mPresenter from a presenter provider, asking the provider on each
 * injection.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceActivity_MembersInjector implements MembersInjector<ResourceActivity> {
  private final Provider<ResourcePresenter> mPresenterProvider;

  public ResourceActivity_MembersInjector(Provider<ResourcePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResourceActivity> create(
      Provider<ResourcePresenter> mPresenterProvider) {
    return new ResourceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResourceActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment without the null check, for callers that inject this one field
   * directly.
   */
  public static void injectMPresenter(
      ResourceActivity instance, Provider<ResourcePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
