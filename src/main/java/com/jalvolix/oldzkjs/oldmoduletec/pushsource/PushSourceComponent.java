/*
 * Activity-scoped Dagger component that injects PushSourceActivity from PushSourceModule and
 * ApplicationComponent bindings.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = PushSourceModule.class,dependencies = ApplicationComponent.class)
public interface PushSourceComponent {
    void inject(PushSourceActivity activity);
}
