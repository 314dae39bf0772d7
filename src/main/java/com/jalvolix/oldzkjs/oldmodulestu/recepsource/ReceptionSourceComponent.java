/*
 * Declares the per-activity component that is built from ReceptionSourceModule and depends on
 * ApplicationComponent; its single method fills the activity's injected fields.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ReceptionSourceModule.class)
public interface ReceptionSourceComponent {
  void inject(ReceptionSourceActivity receptionSourceActivity);
}
