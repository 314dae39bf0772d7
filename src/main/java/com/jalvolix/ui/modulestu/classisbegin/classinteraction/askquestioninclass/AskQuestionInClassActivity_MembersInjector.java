/*
 * Writes a presenter taken from the provider into the activity's package-private mPresenter field.
 * create wraps a provider in a new injector, and injectMembers performs the write for one activity
 * instance.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskQuestionInClassActivity_MembersInjector implements MembersInjector<AskQuestionInClassActivity> {
  private final Provider<AskQuestionInClassPresenter> mPresenterProvider;

  public AskQuestionInClassActivity_MembersInjector(
      Provider<AskQuestionInClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AskQuestionInClassActivity> create(
      Provider<AskQuestionInClassPresenter> mPresenterProvider) {
    return new AskQuestionInClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AskQuestionInClassActivity instance) {
    // A null activity fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same write with no null check, so a null instance ends in a plain
   * NullPointerException.
   */
  public static void injectMPresenter(
      AskQuestionInClassActivity instance, Provider<AskQuestionInClassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
