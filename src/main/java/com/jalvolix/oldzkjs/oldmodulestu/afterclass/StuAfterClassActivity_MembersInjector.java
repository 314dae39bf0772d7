/*
 * Fills the activity's mPresenter field from a presenter provider; the component creates this
 * injector once and calls injectMembers on each inject.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StuAfterClassActivity_MembersInjector implements MembersInjector<StuAfterClassActivity> {
  private final Provider<StuAfterClassPresenter> mPresenterProvider;

  public StuAfterClassActivity_MembersInjector(Provider<StuAfterClassPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StuAfterClassActivity> create(Provider<StuAfterClassPresenter> mPresenterProvider) {  
      return new StuAfterClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StuAfterClassActivity instance) {  
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant does no null check, so a null instance fails at the
   * field write.
   */
  public static void injectMPresenter(StuAfterClassActivity instance, Provider<StuAfterClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
