/*
 * Dagger module that supplies the SurveyVoteContract.View given to its constructor wherever that
 * type is injected.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import dagger.Module;
import dagger.Provides;

@Module
public class SurveyVoteModule {

  private final SurveyVoteContract.View mView;

  public SurveyVoteModule(SurveyVoteContract.View view) {
    mView = view;
  }

  @Provides
  SurveyVoteContract.View provideContractView() {
    return mView;
  }
}
