/*
 * Dagger component with per-activity scope. It combines the application component's bindings with
 * ClassIsBeginModule to inject ClassIsBeginActivity.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class , modules = ClassIsBeginModule.class)
public interface ClassIsBeginComponent {

    void inject(ClassIsBeginActivity classIsBeginActivity);

}
