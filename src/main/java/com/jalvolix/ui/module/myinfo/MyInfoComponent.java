/*
 * Declares the per-activity component. It depends on ApplicationComponent for app-wide services,
 * uses MyInfoModule for the view, and offers injection into MyInfoActivity.
 */
package com.jalvolix.ui.module.myinfo;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = MyInfoModule.class)
public interface MyInfoComponent {

    void inject(MyInfoActivity mInfoActivity);

}
