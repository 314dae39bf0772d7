/*
 * Declares the activity-scoped injector for the sign-in detail screen, which takes the sign-in
 * service from ApplicationComponent and the view and ids from SignInDetailModule.
 */
package com.jalvolix.ui.module.signIndetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = SignInDetailModule.class)
public interface SignInDetailComponent {
    void inject(SignInDetailActivity signInDetailActivity);
}
