/*
 * Declares the per-activity component that injects ResContentActivity from ResContentModule and
 * depends on ApplicationComponent.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = ResContentModule.class,dependencies = ApplicationComponent.class)
public interface ResContentComponent {
    void inject(ResContentActivity activity);
}
