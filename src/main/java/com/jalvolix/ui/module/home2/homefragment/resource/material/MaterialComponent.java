/*
 * Declares a PerActivity component that draws on ApplicationComponent and MaterialModule, with
 * MaterialActivity as its one injection target.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = MaterialModule.class)
public interface MaterialComponent {
    void inject(MaterialActivity materialActivity);
}
