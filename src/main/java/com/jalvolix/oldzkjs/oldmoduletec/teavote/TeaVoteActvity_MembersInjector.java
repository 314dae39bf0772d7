/*
 * Dagger members injector that sets TeaVoteActvity's presenter field from a presenter provider.
 * injectMembers rejects a null activity, while the static helper sets the field without that
 * check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaVoteActvity_MembersInjector implements MembersInjector<TeaVoteActvity> {
  private final Provider<TeaVotePresenter> mTeaVotePresenterProvider;

  public TeaVoteActvity_MembersInjector(Provider<TeaVotePresenter> mTeaVotePresenterProvider) {
    assert mTeaVotePresenterProvider != null;
    this.mTeaVotePresenterProvider = mTeaVotePresenterProvider;
  }

  public static MembersInjector<TeaVoteActvity> create(
      Provider<TeaVotePresenter> mTeaVotePresenterProvider) {
    return new TeaVoteActvity_MembersInjector(mTeaVotePresenterProvider);
  }

  @Override
  public void injectMembers(TeaVoteActvity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTeaVotePresenter = mTeaVotePresenterProvider.get();
  }

  /**
   * Sets the field directly. A null instance surfaces only as an ordinary NullPointerException.
   */
  public static void injectMTeaVotePresenter(
      TeaVoteActvity instance, Provider<TeaVotePresenter> mTeaVotePresenterProvider) {
    instance.mTeaVotePresenter = mTeaVotePresenterProvider.get();
  }
}
