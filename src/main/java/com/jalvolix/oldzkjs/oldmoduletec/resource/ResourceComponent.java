/*
 * Activity-scoped component that takes AttendService from ApplicationComponent and the view from
 * ResourceModule to inject ResourceActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ResourceModule.class)
public interface ResourceComponent {
  void inject(ResourceActivity activity);
}
