/*
 * Dagger component, scoped per fragment, that builds from the application component and
 * AtdResourceModule to inject AtdResourceFragment.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = AtdResourceModule.class)
public interface AtdResourceComponent {
    void inject(AtdResourceFragment atdResourceFragment);
}
