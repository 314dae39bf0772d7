/*
 * Fills ClassIsBeginActivity's mPresenter field from a provider, which is why that field is
 * package-private and not final. Each injection calls the provider's get() once; the provider's
 * binding decides whether that yields a new or a shared presenter.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassIsBeginActivity_MembersInjector
    implements MembersInjector<ClassIsBeginActivity> {
  private final Provider<ClassIsBeginPresenter> mPresenterProvider;

  public ClassIsBeginActivity_MembersInjector(Provider<ClassIsBeginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassIsBeginActivity> create(
      Provider<ClassIsBeginPresenter> mPresenterProvider) {
    return new ClassIsBeginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassIsBeginActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant, with no null check.
   */
  public static void injectMPresenter(
      ClassIsBeginActivity instance, Provider<ClassIsBeginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
