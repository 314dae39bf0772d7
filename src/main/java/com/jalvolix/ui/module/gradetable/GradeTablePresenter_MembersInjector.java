/*
 * Performs the step that follows construction of a GradeTablePresenter: calling setupListeners,
 * which registers the presenter with its view.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.MembersInjector;

public final class GradeTablePresenter_MembersInjector implements MembersInjector<GradeTablePresenter> {
  @Override
  public void injectMembers(GradeTablePresenter instance) {
    // A null instance fails here; injectSetupListeners does not make this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<GradeTablePresenter> create() {
    return new GradeTablePresenter_MembersInjector();
  }

  public static void injectSetupListeners(GradeTablePresenter instance) {
    instance.setupListeners();
  }
}
