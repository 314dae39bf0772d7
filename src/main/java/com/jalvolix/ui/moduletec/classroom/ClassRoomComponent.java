/*
 * Activity-scoped component that takes application bindings from ApplicationComponent and
 * classroom bindings from ClassRoomModule to inject ClassRoomActivity.
 */
package com.jalvolix.ui.moduletec.classroom;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
           modules = ClassRoomModule.class)
public interface ClassRoomComponent {

    void inject(ClassRoomActivity activity);

}
