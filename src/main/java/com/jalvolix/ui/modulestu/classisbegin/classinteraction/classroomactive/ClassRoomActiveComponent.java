/*
 * Dagger component for the classroom activity screen, scoped per activity, combining
 * ClassRoomActiveModule with the application component.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ClassRoomActiveModule.class)
public interface ClassRoomActiveComponent {
    void inject(ClassRoomActiveActivity activity);
}
