/*
 * Declares the per-activity component that pairs SelectHomeWorkModule with ApplicationComponent to
 * inject SelectHomeWorkActivity.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = SelectHomeWorkModule.class
)
public interface SelectHomeWorkComponent {
    void inject(SelectHomeWorkActivity activity);
}
