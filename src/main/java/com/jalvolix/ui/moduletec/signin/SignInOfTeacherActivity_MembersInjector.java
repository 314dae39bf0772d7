/*
 * Sets an activity's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.jalvolix.ui.moduletec.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOfTeacherActivity_MembersInjector implements MembersInjector<SignInOfTeacherActivity> {
  private final Provider<SignInOfTeacherPresenter> mPresenterProvider;

  public SignInOfTeacherActivity_MembersInjector(Provider<SignInOfTeacherPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInOfTeacherActivity> create(Provider<SignInOfTeacherPresenter> mPresenterProvider) {  
      return new SignInOfTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInOfTeacherActivity instance) {  
    // A null instance fails fast with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same field assignment as injectMembers, without its null check.
   */
  public static void injectMPresenter(SignInOfTeacherActivity instance, Provider<SignInOfTeacherPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
