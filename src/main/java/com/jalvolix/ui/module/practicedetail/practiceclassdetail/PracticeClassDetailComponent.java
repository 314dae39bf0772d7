/*
 * Declares the per-activity injection graph for the class detail screen, combining the detail
 * module with services taken from the application component.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        modules = PracticeClassDetailModule.class,
        dependencies = ApplicationComponent.class
)
public interface PracticeClassDetailComponent {

    void inject(PracticeClassDetailActivity activity);
}
