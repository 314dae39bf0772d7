/*
 * Dagger component scoped per activity; it combines the application graph with
 * CorrectPracticeModule to inject the correction activity.
 */
package com.jalvolix.ui.module.gradetable.correct;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * 练习批改页面的代码
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CorrectPracticeModule.class)
public interface CorrectPracticeComponent {

    /**
     * Fills the activity's injected fields, here mPresenter.
     */
    void inject(CorrectPracticeActivity correctPracticeActivity);
}
