/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static injectMPresenter makes the same assignment without that check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowResourcesActivity_MembersInjector
    implements MembersInjector<ShowResourcesActivity> {
  private final Provider<ShowResourcesPresenter> mPresenterProvider;

  public ShowResourcesActivity_MembersInjector(
      Provider<ShowResourcesPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowResourcesActivity> create(
      Provider<ShowResourcesPresenter> mPresenterProvider) {
    return new ShowResourcesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowResourcesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so each activity receives whatever instance the
    // provider returns at that moment; the factory the component uses returns a new one each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShowResourcesActivity instance, Provider<ShowResourcesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
