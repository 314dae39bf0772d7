/*
 * Dagger component for the practice detail screen; it draws shared bindings from
 * ApplicationComponent and screen bindings from StuPracticeDetailModule, and its inject method
 * fills the activity's presenter.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = StuPracticeDetailModule.class)
public interface StuPracticeDetailComponent {

    void inject(StuPracticeDetailActivity activity);

}
