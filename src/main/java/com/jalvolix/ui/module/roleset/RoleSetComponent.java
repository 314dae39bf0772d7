/*
 * Declares the per-activity Dagger component that takes bindings from RoleSetModule and
 * ApplicationComponent.
 */
package com.jalvolix.ui.module.roleset;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = RoleSetModule.class,dependencies = ApplicationComponent.class)
public interface RoleSetComponent {

    void inject(RoleSetActivity mainActivity);

}
