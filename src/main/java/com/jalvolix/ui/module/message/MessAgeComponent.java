/*
 * Declares the message screen's Dagger graph. The view comes from MessAgeModule, services come
 * from ApplicationComponent, and MessAgeActivity is the only injection target.
 */
package com.jalvolix.ui.module.message;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = MessAgeModule.class
)
public interface MessAgeComponent {
    void inject(MessAgeActivity activity);
}
