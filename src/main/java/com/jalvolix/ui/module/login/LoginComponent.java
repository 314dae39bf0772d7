/*
 * Declares the per-activity injector for LoginActivity, which takes the view from LoginModule and
 * UserSystemService from ApplicationComponent.
 */
package com.jalvolix.ui.module.login;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {LoginModule.class})
public interface LoginComponent {

    void inject(LoginActivity loginActivity);
}
