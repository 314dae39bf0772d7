/*
 * Dagger component scoped per activity. It combines CreateClassModule with the application
 * component's bindings to inject CreateClassActivity.
 */
package com.jalvolix.ui.moduletec.createclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {CreateClassModule.class},
        dependencies = {ApplicationComponent.class})
public interface CreateClassComponent {
    void inject(CreateClassActivity createClassActivity);
}
