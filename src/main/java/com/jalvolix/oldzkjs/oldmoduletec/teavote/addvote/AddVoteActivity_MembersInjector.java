/*
 * Fills AddVoteActivity's injected presenter field from a provider.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoteActivity_MembersInjector implements MembersInjector<AddVoteActivity> {
  private final Provider<AddVotePresenter> mPresenterProvider;

  public AddVoteActivity_MembersInjector(Provider<AddVotePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVoteActivity> create(
      Provider<AddVotePresenter> mPresenterProvider) {
    return new AddVoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVoteActivity instance) {
    // A null target is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddVoteActivity instance, Provider<AddVotePresenter> mPresenterProvider) {
    // Static variant that sets the same field but skips the null-target check.
    instance.mPresenter = mPresenterProvider.get();
  }
}
