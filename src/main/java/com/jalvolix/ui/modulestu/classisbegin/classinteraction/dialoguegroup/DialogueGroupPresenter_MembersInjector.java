/*
 * Runs the presenter's one injected method, setupListeners, after construction, and rejects a null
 * instance with NullPointerException.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.MembersInjector;

public final class DialogueGroupPresenter_MembersInjector
    implements MembersInjector<DialogueGroupPresenter> {

  public static MembersInjector<DialogueGroupPresenter> create() {
    return new DialogueGroupPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DialogueGroupPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Same call without the null check.
   */
  public static void injectSetupListeners(DialogueGroupPresenter instance) {
    instance.setupListeners();
  }
}
