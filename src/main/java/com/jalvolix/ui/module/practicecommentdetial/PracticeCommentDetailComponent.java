/*
 * Declares the activity-scoped injector for this screen, combining PracticeCommentDetailModule
 * with services exposed by ApplicationComponent.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = PracticeCommentDetailModule.class)
public interface PracticeCommentDetailComponent {
    void inject(PracticeCommentDetailActivity practiceCommentDetailActivity);
}
