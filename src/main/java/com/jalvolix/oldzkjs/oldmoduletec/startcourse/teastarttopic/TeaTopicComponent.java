/*
 * Dagger component, scoped per fragment, that injects TeaTopicFragment from the application
 * component and TeaTopicModule.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = TeaTopicModule.class)
public interface TeaTopicComponent {

    void inject(TeaTopicFragment fragment);


}
