/*
 * Dagger component in @PerActivity scope. It depends on the application component for shared
 * bindings and on ClassInteractionModule for the contract view, and injects
 * ClassInteractionActivity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ClassInteractionModule.class)
public interface ClassInteractionComponent {

    void inject(ClassInteractionActivity activity);
}
