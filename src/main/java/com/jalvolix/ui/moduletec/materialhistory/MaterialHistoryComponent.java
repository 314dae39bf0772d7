/*
 * Declares the activity-scoped component that draws on ApplicationComponent and
 * MaterialHistoryModule to inject MaterialHistoryActivity.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MaterialHistoryModule.class)
public interface MaterialHistoryComponent {
    void inject(MaterialHistoryActivity activity);
}
