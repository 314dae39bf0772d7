/*
 * Declares the per-activity graph that combines AfterClassModule with the application component
 * and injects AfterClassActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = AfterClassModule.class, dependencies = ApplicationComponent.class)
public interface AfterClassComponent {

    void inject(AfterClassActivity mainActivity);
}
