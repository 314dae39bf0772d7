/*
 * Per-activity Dagger component for the survey-vote screen, taking ApplicationComponent as a
 * dependency and SurveyVoteModule for its bindings. Its single method injects SurveyVoteActivity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = SurveyVoteModule.class)
public interface SurveyVoteComponent
{
    void inject(SurveyVoteActivity activity);
}
