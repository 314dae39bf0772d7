/*
 * Declares the per-activity injector for sign history, which takes its service from
 * ApplicationComponent and its view and ids from SignHistoryModule.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {SignHistoryModule.class})
public interface SignHistoryComponent {
    void inject(SignHistoryActivity activity);
}
