/*
 * Dagger component, scoped per fragment, that takes bindings from ApplicationComponent and
 * TeaActiveModule and injects them into a TeaActiveFragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

/**
 * 教师端上课活动
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,modules = TeaActiveModule.class)
public interface TeaActiveComponent {
    void inject(TeaActiveFragment fragment);

}
