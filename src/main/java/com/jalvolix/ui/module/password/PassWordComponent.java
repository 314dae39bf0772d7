/*
 * Declares the injection entry point for PassWordActivity, scoped per activity, taking services
 * from ApplicationComponent and the view from PassWordModule.
 */
package com.jalvolix.ui.module.password;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PassWordModule.class})
public interface PassWordComponent {

    void inject(PassWordActivity passwordActivity);
}
