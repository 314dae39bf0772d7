/*
 * Declares the activity-scoped Dagger component that combines PracticeAnswerDetailModule with
 * ApplicationComponent and injects PracticeAnswerDetailActivity.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PracticeAnswerDetailModule.class)
public interface PracticeAnswerDetailComponent {
    void inject(PracticeAnswerDetailActivity answerDetailActivity);
}
