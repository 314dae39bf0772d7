/*
 * Declares the activity-scoped injector for the teaching-material screen, which depends on
 * ApplicationComponent and takes its bindings from TeachingMaterialModule.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TeachingMaterialModule.class)
public interface TeachingMaterialComponent {

    void inject(TeachingMaterialActivity teachingMaterialActivity);
}
