/*
 * Declares the per-activity Dagger component that depends on ApplicationComponent, uses
 * GradeDetailModule and injects GradeDetailActivity.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = GradeDetailModule.class
)
public interface GradeDetailComponent {
    void inject(GradeDetailActivity gradeDetailActivity);
}
