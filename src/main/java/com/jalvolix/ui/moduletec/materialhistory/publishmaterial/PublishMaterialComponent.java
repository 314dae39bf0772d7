/*
 * Declares the per-activity graph that injects the publish activity, using the application
 * component for services and the module for the view and type.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PublishMaterialModule.class)
public interface PublishMaterialComponent {
    void inject(PublishMaterialActivity materialActivity);

}
