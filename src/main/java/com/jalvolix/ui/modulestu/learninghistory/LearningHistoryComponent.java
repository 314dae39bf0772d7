/*
 * Declares the per-activity graph for the learning-history screen, taking services from
 * ApplicationComponent and screen values from LearningHistoryModule; inject fills an activity's
 * fields.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * LearningHistoryComponent
 * 学习记录主页
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = LearningHistoryModule.class)
public interface LearningHistoryComponent {
    void inject(LearningHistoryActivity activity);
}
