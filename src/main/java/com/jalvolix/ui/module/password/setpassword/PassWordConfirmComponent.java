/*
 * Declares the per-activity component that depends on ApplicationComponent, uses
 * PassWordConfirmModule and injects only PassWordConfirmActivity.
 */
package com.jalvolix.ui.module.password.setpassword;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = {PassWordConfirmModule.class})
public interface PassWordConfirmComponent {

    void inject(PassWordConfirmActivity passWordConfirmActivity);
}
