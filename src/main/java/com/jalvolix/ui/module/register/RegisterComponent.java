/*
 * Declares the activity-scoped injector for registration, which combines the application
 * component's bindings with RegisterModule to fill a RegisterActivity.
 */
package com.jalvolix.ui.module.register;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
