/*
 * Dagger component, scoped per fragment, that combines application-level bindings with
 * ResourcesModule and injects them into a ResourcesFragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = ResourcesModule.class)
public interface ResourcesComponent {
    void inject(ResourcesFragment fragment);
}
