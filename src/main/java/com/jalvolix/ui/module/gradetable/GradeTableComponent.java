/*
 * Dagger component for the grade table screen, depending on ApplicationComponent and using
 * GradeTableModule.
 */
package com.jalvolix.ui.module.gradetable;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {GradeTableModule.class})
public interface GradeTableComponent {
    void inject(GradeTableActivity gradeTableActivity);
}
