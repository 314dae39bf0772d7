/*
 * Activity-scoped Dagger component that combines HomeModule with ApplicationComponent's services
 * to inject HomeActivity.
 */
package com.jalvolix.ui.module.home;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {HomeModule.class})
public interface HomeComponent {
    void inject(HomeActivity activity);
}
