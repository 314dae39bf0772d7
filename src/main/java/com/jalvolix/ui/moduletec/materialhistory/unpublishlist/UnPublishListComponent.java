/*
 * Declares the activity-scoped injector for the unpublished-list screen, taking HomeWorkService
 * from the application component and the view and show type from its module.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = UnPublishListModule.class)
public interface UnPublishListComponent {

  void inject(UnPublishListActivity activity);
}
