/*
 * Declares the activity-scoped component that depends on the application component, uses the
 * sign-in module and injects the sign-in activity.
 */
package com.jalvolix.ui.modulestu.signin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = { SignInOfStudentModule.class })
public interface SignInOfStudentComponent {
    void inject(SignInOfStudentActivity mActivity);
}
