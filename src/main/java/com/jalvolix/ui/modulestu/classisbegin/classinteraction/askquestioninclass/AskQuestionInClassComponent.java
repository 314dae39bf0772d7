/*
 * Dagger component scoped @PerActivity that takes shared bindings from ApplicationComponent and
 * the fragment-as-view binding from AskQuestionInClassModule, then fills the activity's injected
 * fields.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
      modules = AskQuestionInClassModule.class)
public interface AskQuestionInClassComponent {

    void inject(AskQuestionInClassActivity questionInClassActivity);
}
