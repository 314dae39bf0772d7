/*
 * Declares the activity-scoped component that injects PushCourseActivity, depending on
 * ApplicationComponent and taking bindings from PushCourseModule.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class , modules = PushCourseModule.class)
public interface PushCourseComponent {

	void inject(PushCourseActivity activity);
}
