/*
 * Per-activity component that draws on the application component and the sign-in module to inject
 * the teacher sign-in activity.
 */
package com.jalvolix.ui.moduletec.signin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = SignInOfTeacherModule.class)
public interface SignInOfTeacherComponent {
    void inject(SignInOfTeacherActivity signInOfTeacherActivity);
}
