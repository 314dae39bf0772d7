/*
 * Sets ClassManageActivity's mClassManagePresenter field from a Provider, taking a fresh value
 * from it on each injection call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassManageActivity_MembersInjector
    implements MembersInjector<ClassManageActivity> {
  private final Provider<ClassManagePresenter> mClassManagePresenterProvider;

  public ClassManageActivity_MembersInjector(
      Provider<ClassManagePresenter> mClassManagePresenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException at get().
    assert mClassManagePresenterProvider != null;
    this.mClassManagePresenterProvider = mClassManagePresenterProvider;
  }

  public static MembersInjector<ClassManageActivity> create(
      Provider<ClassManagePresenter> mClassManagePresenterProvider) {
    return new ClassManageActivity_MembersInjector(mClassManagePresenterProvider);
  }

  @Override
  public void injectMembers(ClassManageActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mClassManagePresenter = mClassManagePresenterProvider.get();
  }

  /**
   * Does the same assignment for one instance, but without the null check on the activity.
   */
  public static void injectMClassManagePresenter(
      ClassManageActivity instance, Provider<ClassManagePresenter> mClassManagePresenterProvider) {
    instance.mClassManagePresenter = mClassManagePresenterProvider.get();
  }
}
