/*
 * Declares an activity-scoped injector that takes HomeWorkService from ApplicationComponent and
 * the screen's values from MaterialOfClassModule to fill MaterialOfClassActivity.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MaterialOfClassModule.class)
public interface MaterialOfClassComponent {

    void inject(MaterialOfClassActivity activity);

}
