/*
 * Declares the activity-scoped component for the P2P talk-grade screen, combining its module with
 * services exported by ApplicationComponent.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = P2PTalkGradeModule.class
)
public interface P2PTalkGradeComponent {
    void inject(P2PTalkGradeActivity activity);
}
