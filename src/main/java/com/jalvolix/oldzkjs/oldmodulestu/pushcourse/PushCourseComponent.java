/*
 * Declares the per-activity component that injects PushCourseActivity, given the application
 * component and a PushCourseModule.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PushCourseModule.class)
public interface PushCourseComponent {
    void inject(PushCourseActivity activity);
}
