/*
 * Activity-scoped graph built from StuVerifyModule and ApplicationComponent; inject fills
 * StuVerifyActivity's injected fields.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = StuVerifyModule.class)
public interface StuVerifyComponent {
    void inject(StuVerifyActivity activity);
}
