/*
 * Declares the activity-scoped graph that fills StartCourseActivity; its bindings come from
 * StartCourseModule, and it depends on an ApplicationComponent that the builder requires.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {StartCourseModule.class})
public interface StartCourseComponent {
    void inject(StartCourseActivity activity);
}
