/*
 * Dagger component for the edit screen, scoped @PerActivity; it depends on ApplicationComponent
 * and uses EditClassScheduleModule to inject the activity.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = EditClassScheduleModule.class)
public interface EditClassScheduleComponent {
    void inject(EditClassScheduleActivity activity);
}
