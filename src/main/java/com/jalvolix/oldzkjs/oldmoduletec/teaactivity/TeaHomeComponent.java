/*
 * Declares the component that injects TeaHomeActivity, drawing the view from TeaHomeModule and
 * other dependencies from ApplicationComponent.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = TeaHomeModule.class
)
public interface TeaHomeComponent {
    void inject(TeaHomeActivity teaHomeActivity);
}
