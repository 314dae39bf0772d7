/*
 * Activity-scoped component that takes bindings from ApplicationComponent and ClassScheduleModule,
 * and fills the injected fields of ClassScheduleActivity.
 */
package com.jalvolix.ui.module.classschedule;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {ClassScheduleModule.class})
public interface ClassScheduleComponent {

    void inject(ClassScheduleActivity classScheduleActivity);

}
