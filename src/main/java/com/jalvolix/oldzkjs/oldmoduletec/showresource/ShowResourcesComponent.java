/*
 * Declares an activity-scoped component, built from the show-resources module and the application
 * component, whose single method injects the activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = ShowResourcesModule.class,
  dependencies = ApplicationComponent.class
)
public interface ShowResourcesComponent {
  void inject(ShowResourcesActivity mainActivity);
}
