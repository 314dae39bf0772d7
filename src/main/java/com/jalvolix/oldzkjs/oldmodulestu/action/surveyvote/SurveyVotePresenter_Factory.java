/*
 * Dagger factory that builds SurveyVotePresenter. get creates the presenter with the view from
 * viewProvider, then runs the members injector, which calls @Inject methods such as
 * setupListeners, so the view is handed its presenter. create is the static entry point for
 * building this factory.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SurveyVotePresenter_Factory implements Factory<SurveyVotePresenter> {
  private final MembersInjector<SurveyVotePresenter> surveyVotePresenterMembersInjector;

  private final Provider<SurveyVoteContract.View> viewProvider;

  public SurveyVotePresenter_Factory(
      MembersInjector<SurveyVotePresenter> surveyVotePresenterMembersInjector,
      Provider<SurveyVoteContract.View> viewProvider) {
    assert surveyVotePresenterMembersInjector != null;
    this.surveyVotePresenterMembersInjector = surveyVotePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SurveyVotePresenter get() {
    // The order matters: the constructor runs first, then member injection, so setupListeners sees
    // the assigned mView.
    return MembersInjectors.injectMembers(
        surveyVotePresenterMembersInjector, new SurveyVotePresenter(viewProvider.get()));
  }

  public static Factory<SurveyVotePresenter> create(
      MembersInjector<SurveyVotePresenter> surveyVotePresenterMembersInjector,
      Provider<SurveyVoteContract.View> viewProvider) {
    return new SurveyVotePresenter_Factory(surveyVotePresenterMembersInjector, viewProvider);
  }
}
