/*
 * Per-activity Dagger component for the class-list screen, built on ApplicationComponent plus
 * MyClassModule, with one entry point that injects MyClassActivity.
 */
package com.jalvolix.ui.module.myclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = MyClassModule.class)
public interface MyClassComponent {

    void inject(MyClassActivity myClassActivity);
}
