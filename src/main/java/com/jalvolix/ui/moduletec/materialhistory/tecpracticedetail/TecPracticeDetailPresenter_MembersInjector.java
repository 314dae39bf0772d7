package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.MembersInjector;
import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TecPracticeDetailPresenter_MembersInjector
    implements MembersInjector<TecPracticeDetailPresenter> {
  public TecPracticeDetailPresenter_MembersInjector() {}

  public static MembersInjector<TecPracticeDetailPresenter> create() {
    return new TecPracticeDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TecPracticeDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(TecPracticeDetailPresenter instance) {
    instance.setupListeners();
  }
}
