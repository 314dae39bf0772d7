/*
 * Dagger component scoped per activity that takes bindings from ApplicationComponent and
 * TeaSelectFileModule to inject TeaSelectFileActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = TeaSelectFileModule.class)
public interface TeaSelectFileComponent {
    void inject(TeaSelectFileActivity activity);
}
