/*
 * Activity-scoped component that injects ChoseClassActivity, taking AttendService from
 * ApplicationComponent and the contract view from ChoseModule.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ChoseModule.class)
public interface ChoseClassComponent {
    void inject(ChoseClassActivity choseClassActivity);
}
