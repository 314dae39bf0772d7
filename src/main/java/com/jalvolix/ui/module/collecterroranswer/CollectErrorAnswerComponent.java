/*
 * Declares the per-activity injector that combines ApplicationComponent bindings with the module's
 * view and named ids; inject(activity) is its only entry point.
 */
package com.jalvolix.ui.module.collecterroranswer;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CollectErrorAnswerModule.class)
public interface CollectErrorAnswerComponent {
    void inject(CollectErrorAnswerActivity mActivity);
}
