/*
 * Declares the activity-scoped injector for MoreLearningActivity, combining MoreLearningModule
 * with the HomeWorkService exposed by ApplicationComponent.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {MoreLearningModule.class}
)
public interface MoreLearningComponent {
  void inject(MoreLearningActivity materialAnalyActivity);
}
