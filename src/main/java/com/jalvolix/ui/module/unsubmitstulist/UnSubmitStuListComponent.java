/*
 * Declares the per-activity injection graph for the unsubmitted-student list, built from
 * UnSubmitStuListModule and the application component.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = UnSubmitStuListModule.class , dependencies = ApplicationComponent.class)
public interface UnSubmitStuListComponent {
    void inject(UnSubmitStuListActivity activity);

}
