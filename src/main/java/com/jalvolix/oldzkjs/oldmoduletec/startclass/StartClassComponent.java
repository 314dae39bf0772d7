/*
 * Declares the activity-scoped component that injects StartClassActivity, using StartClassModule
 * and the application component as dependencies.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = StartClassModule.class)
public interface StartClassComponent {
    void inject(StartClassActivity activity);
}
