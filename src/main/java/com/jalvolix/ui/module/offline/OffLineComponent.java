/*
 * Per-activity component that takes OffLineModule and ApplicationComponent's services and injects
 * OffLineActivity.
 */
package com.jalvolix.ui.module.offline;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = OffLineModule.class)
public interface OffLineComponent {
    void inject(OffLineActivity activity);
}
