/*
 * Declares the per-activity component for this screen. It draws the view from
 * SelectClassingClassesModule and the HTTP services from ApplicationComponent, and it only injects
 * SelectClassingClassesActivity.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = SelectClassingClassesModule.class,dependencies = ApplicationComponent.class)
public interface SelectClassingClassesComponent {
	void inject(SelectClassingClassesActivity mActivity);
}
