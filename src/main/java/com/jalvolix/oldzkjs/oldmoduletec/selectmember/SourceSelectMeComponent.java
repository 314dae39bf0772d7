/*
 * Declares the activity-scoped component that takes the module and application component and
 * injects the member selection activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = SourceSelectMeModule.class, dependencies = ApplicationComponent.class)
public interface SourceSelectMeComponent {
    void inject(SourceSelectMeActivity activity);
}
