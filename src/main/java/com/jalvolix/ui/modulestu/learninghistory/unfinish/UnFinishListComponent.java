/*
 * Per-activity component that needs UnFinishListModule plus ApplicationComponent and only injects
 * UnFinishListActivity.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = UnFinishListModule.class,dependencies = ApplicationComponent.class)
public interface UnFinishListComponent {
    void inject(UnFinishListActivity mActivity);
}
