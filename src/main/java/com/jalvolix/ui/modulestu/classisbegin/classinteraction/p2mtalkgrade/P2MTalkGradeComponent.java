/*
 * Declares the per-activity injection graph for the talk-grade screen, combining this module with
 * services exposed by the application component.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = P2MTalkGradeModule.class)
@PerActivity
public interface P2MTalkGradeComponent {
    void inject(P2MTalkGradeActivity p2MTalkGradeActivity);
}
