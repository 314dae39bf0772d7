/*
 * Declares an activity-scoped component that builds on ApplicationComponent and
 * PracticeDetailModule to inject PracticeDetailActivity.
 */
package com.jalvolix.ui.module.practicedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {PracticeDetailModule.class})
public interface PracticeDetailComponent {
    void inject(PracticeDetailActivity activity);
}
