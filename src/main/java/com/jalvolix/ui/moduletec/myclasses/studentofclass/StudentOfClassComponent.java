/*
 * Dagger component for the class-member list screen. It takes services from the application
 * component and the view from the screen module.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * 班级成员列表
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = StudentOfClassModule.class)
public interface StudentOfClassComponent {
    void inject(StudentOfClassActivity graduateActivity);
}
