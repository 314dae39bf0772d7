/*
 * A per-activity Dagger component for the activity-detail screen. It depends on the application
 * component, uses ActiveDetailModule for the view and unit course id, and injects
 * ActiveDetailActivity.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActiveDetailModule.class)
public interface ActiveDetailComponent {
    void inject(ActiveDetailActivity activity);
}
