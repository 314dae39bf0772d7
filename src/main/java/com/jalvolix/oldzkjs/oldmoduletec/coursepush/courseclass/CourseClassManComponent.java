/*
 * Dagger component, scoped per activity, that injects CourseClassManActivity from
 * CourseClassManModule and objects exposed by ApplicationComponent.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = CourseClassManModule.class)
public interface CourseClassManComponent  {

    void inject(CourseClassManActivity activity);
}
