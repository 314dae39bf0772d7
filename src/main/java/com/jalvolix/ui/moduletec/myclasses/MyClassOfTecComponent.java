/*
 * Declares the activity-scoped component for the class screen, which draws bindings from
 * ApplicationComponent and MyClassOfTecModule and injects MyClassOfTecActivity.
 */
package com.jalvolix.ui.moduletec.myclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class, modules = MyClassOfTecModule.class)
public interface MyClassOfTecComponent {

    void inject(MyClassOfTecActivity mActivity);
}
