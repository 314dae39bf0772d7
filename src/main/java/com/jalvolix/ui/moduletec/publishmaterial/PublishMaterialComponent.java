/*
 * Declares the activity-scoped graph that draws on ApplicationComponent and PublishMaterialModule
 * to fill a PublishMaterialActivity's fields.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = PublishMaterialModule.class)
public interface PublishMaterialComponent {

    void inject(PublishMaterialActivity publishMaterialActivity);
}
