/*
 * Declares the activity-scoped component that combines ClassesService from ApplicationComponent
 * with the view from JoinClassModule to inject a JoinClassActivity.
 */
package com.jalvolix.ui.modulestu.joinclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = JoinClassModule.class)
public interface JoinClassComponent {

    void inject(JoinClassActivity joinClassActivity);
}
