/*
 * Activity-scoped injection graph that combines application bindings with the fragment view from
 * CreateClassModule and fills CreateClassActivity.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CreateClassModule.class)
public interface CreateClassComponent {
    void inject(CreateClassActivity createClassActivity);
}
