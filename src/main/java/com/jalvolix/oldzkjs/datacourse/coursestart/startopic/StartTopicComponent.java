/*
 * Declares a fragment-scoped component that depends on ApplicationComponent, takes its bindings
 * from StartTopicModule and injects StartTopicFragment.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = StartTopicModule.class)
public interface StartTopicComponent {
    void inject(StartTopicFragment fragment);
}
