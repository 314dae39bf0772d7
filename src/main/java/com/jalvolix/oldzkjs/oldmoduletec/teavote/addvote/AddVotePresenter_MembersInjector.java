/*
 * Injects an AddVotePresenter by calling its setupListeners method after rejecting null.
 * injectSetupListeners does the same on a given instance without the check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import dagger.MembersInjector;

public final class AddVotePresenter_MembersInjector implements MembersInjector<AddVotePresenter> {
  public AddVotePresenter_MembersInjector() {}

  public static MembersInjector<AddVotePresenter> create() {
    return new AddVotePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddVotePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(AddVotePresenter instance) {
    instance.setupListeners();
  }
}
