/*
 * Injection component, scoped per activity, that takes its bindings from ApplicationComponent and
 * SettingModule and fills SettingActivity's injected fields.
 */
package com.jalvolix.ui.module.setting;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
