/*
 * Dagger component that joins ApplicationComponent with PerSonModule; inject fills
 * PerSonActivity's @Inject fields.
 */
package com.jalvolix.ui.module.person;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * 注册提供这个依赖类的接口和需要注入的Activity/Fragment
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PerSonModule.class)
public interface PerSonComponent {

    void inject(PerSonActivity perSonActivity);

}
