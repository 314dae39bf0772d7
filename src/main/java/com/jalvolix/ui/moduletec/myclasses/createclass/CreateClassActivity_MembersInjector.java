/*
 * Fills the activity's mPresenter field from a provider. injectMembers rejects a null activity,
 * and the static injectMPresenter sets the same field from any provider passed to it.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateClassActivity_MembersInjector implements MembersInjector<CreateClassActivity> {
  private final Provider<CreateClassPresenter> mPresenterProvider;

  public CreateClassActivity_MembersInjector(Provider<CreateClassPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateClassActivity> create(
      Provider<CreateClassPresenter> mPresenterProvider) {
    return new CreateClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once for each injection; whether the same presenter comes back depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CreateClassActivity instance, Provider<CreateClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
