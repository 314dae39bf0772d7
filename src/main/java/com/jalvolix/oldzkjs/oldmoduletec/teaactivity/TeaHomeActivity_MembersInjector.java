/*
 * Injects a TeaHomeActivity by setting its mTeaHomePresenter field from the provider.
 * injectMembers fails on a null activity, while the static injectMTeaHomePresenter sets the same
 * field with no null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaHomeActivity_MembersInjector implements MembersInjector<TeaHomeActivity> {
  private final Provider<TeaHomePresenter> mTeaHomePresenterProvider;

  public TeaHomeActivity_MembersInjector(Provider<TeaHomePresenter> mTeaHomePresenterProvider) {
    assert mTeaHomePresenterProvider != null;
    this.mTeaHomePresenterProvider = mTeaHomePresenterProvider;
  }

  public static MembersInjector<TeaHomeActivity> create(Provider<TeaHomePresenter> mTeaHomePresenterProvider) {
      return new TeaHomeActivity_MembersInjector(mTeaHomePresenterProvider);
  }

  @Override
  public void injectMembers(TeaHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so with the component's unscoped factory each
    // injected activity gets its own presenter.
    instance.mTeaHomePresenter = mTeaHomePresenterProvider.get();
  }

  public static void injectMTeaHomePresenter(TeaHomeActivity instance, Provider<TeaHomePresenter> mTeaHomePresenterProvider) {
    instance.mTeaHomePresenter = mTeaHomePresenterProvider.get();
  }
}
