/*
 * Per-activity component that combines ApplicationComponent bindings with CoursePushModule to
 * inject CoursePushActivity's fields.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = {CoursePushModule.class})
public interface CoursePushComponent {

    void inject(CoursePushActivity activity);
}
