/*
 * Dagger component scoped per fragment that draws on the application component and the action
 * module to inject the actions fragment.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

@PerFragment
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {AtdActionModule.class}
)
public interface AtdActionComponent {
    void inject(AtdActionFragment fragment);
}
