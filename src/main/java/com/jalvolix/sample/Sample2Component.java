/*
 * The Dagger component contract for the Sample2 screen. It is @PerActivity scoped, depends on
 * ApplicationComponent, takes its view from Sample2Module, and has one method that injects a
 * Sample2Activity.
 */
package com.jalvolix.sample;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = Sample2Module.class)
public interface Sample2Component {
    void inject(Sample2Activity presenter);
}
