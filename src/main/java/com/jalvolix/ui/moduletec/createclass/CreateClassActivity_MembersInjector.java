/*
 * Dagger members injector that sets CreateClassActivity's package-visible mPresenter field. Each
 * call takes a fresh value from the supplied Provider.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateClassActivity_MembersInjector implements MembersInjector<CreateClassActivity> {
  private final Provider<CreateClassPresenter> mPresenterProvider;

  public CreateClassActivity_MembersInjector(Provider<CreateClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateClassActivity> create(
      Provider<CreateClassPresenter> mPresenterProvider) {
    return new CreateClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateClassActivity instance) {
    // A null activity fails fast with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for callers that hold only a provider. It skips the null check.
   */
  public static void injectMPresenter(
      CreateClassActivity instance, Provider<CreateClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
