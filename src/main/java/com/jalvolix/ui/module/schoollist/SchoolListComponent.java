package com.jalvolix.ui.module.schoollist;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * Dagger component for the school list screen.
 * <p>
 * It depends on {@link ApplicationComponent} and provides its bindings through
 * {@link SchoolListModule}; it is scoped with {@link PerActivity}.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = SchoolListModule.class)
public interface SchoolListComponent {
    /**
     * The only entry point. Injecting the activity also builds the presenter, which registers
     * itself with the fragment.
     */
    void inject(SchoolListActivity mActivity);
}
