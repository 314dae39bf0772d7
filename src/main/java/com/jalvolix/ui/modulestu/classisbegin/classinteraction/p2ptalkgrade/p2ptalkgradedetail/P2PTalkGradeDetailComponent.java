/*
 * Declares the per-activity graph that injects the grade-detail activity, taking OnClassingService
 * from ApplicationComponent and the view and ids from P2PTalkGradeDetailModule.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class ,modules = P2PTalkGradeDetailModule.class)
public interface P2PTalkGradeDetailComponent {
    void inject(P2PTalkGradeDetailActivity activity);
}
