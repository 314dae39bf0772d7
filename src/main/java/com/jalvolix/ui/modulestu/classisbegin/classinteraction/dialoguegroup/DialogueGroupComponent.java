/*
 * Declares the dialogue-group component, which draws shared services from ApplicationComponent and
 * screen values from DialogueGroupModule, and can inject DialogueGroupActivity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = DialogueGroupModule.class)
public interface DialogueGroupComponent {

    void inject(DialogueGroupActivity activity);
}
