/*
 * Declares the per-activity component that joins the edit-material module with the application
 * component and has a single injection target, the edit activity.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = EditPublishMaterialModule.class)
public interface EditPublishMaterialComponent {

    void inject(EditPublishMaterialActivity editPublishMaterialActivity);



}
