/*
 * The Dagger component contract for the About screen. It is @PerActivity scoped, depends on
 * ApplicationComponent, and uses AboutModule, with one method that injects an AboutActivity.
 */
package com.jalvolix.ui.module.about;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity presenter);
}
