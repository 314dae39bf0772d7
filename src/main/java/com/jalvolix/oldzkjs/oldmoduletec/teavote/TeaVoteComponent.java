/*
 * Per-activity Dagger component for the vote screen. It takes AttendService from
 * ApplicationComponent and the View from TeaVoteModule.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TeaVoteModule.class)
public interface TeaVoteComponent {

    void inject(TeaVoteActvity teaVoteActvity);
}
