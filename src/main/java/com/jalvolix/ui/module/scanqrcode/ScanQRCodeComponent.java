/*
 * Declares the activity-scoped component that depends on the application component, takes
 * ScanQRCodeModule and fills the activity's injected fields.
 */
package com.jalvolix.ui.module.scanqrcode;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ScanQRCodeModule.class)
public interface ScanQRCodeComponent {
    public void inject(ScanQRCodeActivity activity);
}
