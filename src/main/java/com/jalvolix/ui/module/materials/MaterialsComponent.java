/*
 * Dagger component in the PerActivity scope that injects MaterialsActivity, combining
 * MaterialsModule bindings with those exposed by ApplicationComponent.
 */
package com.jalvolix.ui.module.materials;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = MaterialsModule.class,dependencies = ApplicationComponent.class)
public interface MaterialsComponent {
    void inject(MaterialsActivity activity);
}
