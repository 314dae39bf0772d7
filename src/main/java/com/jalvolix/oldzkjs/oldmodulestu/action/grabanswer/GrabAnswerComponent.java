/*
 * Declares the activity-scoped graph that depends on the application component, uses
 * GrabAnswerModule, and can inject only GrabAnswerActivity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GrabAnswerModule.class)
public interface GrabAnswerComponent {
  void inject(GrabAnswerActivity activity);
}
