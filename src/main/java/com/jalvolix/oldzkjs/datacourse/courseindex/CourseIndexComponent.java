/*
 * Dagger component scoped per activity: it takes shared dependencies from ApplicationComponent and
 * bindings from CourseIndexModule, and fills the @Inject fields of CourseIndexActivity.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * 课程目录Component
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CourseIndexModule.class)
public interface CourseIndexComponent {
    void inject(CourseIndexActivity activity);
}
