/*
 * Per-activity component that takes shared bindings from ApplicationComponent and the screen's own
 * values from CourseTopicModule, then injects them into CourseTopicActivity.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CourseTopicModule.class)
public interface CourseTopicComponent {

    void inject(CourseTopicActivity courseTopicActivity);
}
