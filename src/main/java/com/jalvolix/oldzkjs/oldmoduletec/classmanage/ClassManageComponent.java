/*
 * Activity-scoped component that combines the application component with ClassManageModule to fill
 * ClassManageActivity's presenter field.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ClassManageModule.class)
public interface ClassManageComponent {
    void inject(ClassManageActivity mVerifyActivity);
}
