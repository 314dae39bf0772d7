/*
 * Fills DialogueGroupActivity's mPresenter from a presenter provider, supplied once through the
 * constructor or create().
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogueGroupActivity_MembersInjector
    implements MembersInjector<DialogueGroupActivity> {
  private final Provider<DialogueGroupPresenter> mPresenterProvider;

  public DialogueGroupActivity_MembersInjector(Provider<DialogueGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogueGroupActivity> create(
      Provider<DialogueGroupPresenter> mPresenterProvider) {
    return new DialogueGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogueGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call queries the provider again, so injecting the same activity twice replaces its
    // presenter with whatever get() now returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, minus the null check, using a provider passed per call.
   */
  public static void injectMPresenter(
      DialogueGroupActivity instance, Provider<DialogueGroupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
