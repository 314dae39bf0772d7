/*
 * Declares the per-activity graph, which depends on ApplicationComponent for shared services and
 * on SelectClassesModule for the screen's view and selection.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = SelectClassesModule.class)
public interface SelectClassesComponent {
    void inject(SelectClassesActivity activity);
}
