/*
 * Declares the activity-scoped graph that takes OnClassingService from ApplicationComponent and
 * the contract view from ClassIsOverModule, and injects ClassIsOverActivity.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * 课堂结束模块组件
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ClassIsOverModule.class)
public interface ClassIsOverComponent {

    void inject(ClassIsOverActivity activity);

}
