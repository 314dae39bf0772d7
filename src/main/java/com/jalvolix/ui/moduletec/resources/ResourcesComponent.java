package com.jalvolix.ui.moduletec.resources;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph: ApplicationComponent supplies UserSystemService and ResourcesModule
 * supplies the view; the only entry point is activity injection.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ResourcesModule.class)
public interface ResourcesComponent {

    void inject(ResourcesActivity activity);

}
