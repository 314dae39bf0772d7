/*
 * Declares the per-activity injection graph built from the application component and
 * ChoseCourseModule, used only for ChoseCourseActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ChoseCourseModule.class)
public interface ChoseCourseComponent {
    void inject(ChoseCourseActivity choseCourseActivity);
}
