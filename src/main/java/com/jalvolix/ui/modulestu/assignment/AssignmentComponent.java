/*
 * Declares the per-activity Dagger graph, built on ApplicationComponent and AssignmentModule, that
 * can inject AssignmentActivity.
 */
package com.jalvolix.ui.modulestu.assignment;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = AssignmentModule.class)
public interface AssignmentComponent {

    void inject(AssignmentActivity assignmentActivity);

}
