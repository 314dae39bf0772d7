/*
 * Dagger module that hands the view passed to its constructor to anything needing
 * PushSourceContract.View.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import dagger.Module;
import dagger.Provides;

@Module
public class PushSourceModule {

  private final PushSourceContract.View mView;

  public PushSourceModule(PushSourceContract.View view) {
    mView = view;
  }

  @Provides
  PushSourceContract.View provideContractView() {
    return mView;
  }
}
