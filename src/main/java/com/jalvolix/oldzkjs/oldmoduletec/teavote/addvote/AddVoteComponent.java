/*
 * Activity-scoped Dagger component that uses ApplicationComponent and AddVoteModule to fill
 * AddVoteActivity's injected fields.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = AddVoteModule.class)
public interface AddVoteComponent {
    void inject(AddVoteActivity activity);
}
