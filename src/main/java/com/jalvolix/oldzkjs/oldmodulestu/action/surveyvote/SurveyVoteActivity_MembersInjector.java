/*
 * Dagger members injector that sets SurveyVoteActivity.mPresenter from a presenter provider.
 * Because it writes the field directly, mPresenter must stay non-private and in this package.
 * injectMembers rejects a null activity, while the static injectMPresenter does the same
 * assignment without that check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyVoteActivity_MembersInjector implements MembersInjector<SurveyVoteActivity> {
  private final Provider<SurveyVotePresenter> mPresenterProvider;

  public SurveyVoteActivity_MembersInjector(Provider<SurveyVotePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SurveyVoteActivity> create(
      Provider<SurveyVotePresenter> mPresenterProvider) {
    return new SurveyVoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SurveyVoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider, so injecting twice replaces the field with whatever the
    // provider returns next.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SurveyVoteActivity instance, Provider<SurveyVotePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
