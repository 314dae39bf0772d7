/*
 * Declares the activity-scoped injector for this screen, which takes shared services from the
 * application component and screen values from the module.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@Component(dependencies = {ApplicationComponent.class}, modules = {StudentOfClassModule.class})
@PerActivity
public interface StudentOfClassComponent {

    void inject(StudentOfClassActivity activity);
}
