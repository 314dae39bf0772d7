/*
 * Declares the discover component, marked @PerActivity: it depends on ApplicationComponent, uses
 * DiscoverModule, and injects DiscoverActivity.
 */
package com.jalvolix.ui.module.discover;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = {DiscoverModule.class})
public interface DiscoverComponent {
    void inject(DiscoverActivity activity);
}
