/*
 * Declares the per-activity component that takes its OnClassingService from ApplicationComponent
 * and its view from SignInClassModule, and that injects SignInClassActivity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = SignInClassModule.class)
public interface SignInClassComponent {
    void inject(SignInClassActivity activity);
}
