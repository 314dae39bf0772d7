/*
 * Dagger component, scoped per fragment, that combines AtdCourseModule with bindings from
 * ApplicationComponent and exposes one injection entry point for AtdCourseFragment.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

/**
 * 推送课程
 */
@PerFragment
@Component(modules = {AtdCourseModule.class}, dependencies = {ApplicationComponent.class})
public interface AtdCourseComponent {

    void inject(AtdCourseFragment attendFragment);
}
