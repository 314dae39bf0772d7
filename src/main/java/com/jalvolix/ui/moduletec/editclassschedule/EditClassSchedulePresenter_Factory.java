/*
 * Creates EditClassSchedulePresenter objects. get takes the view from its provider, constructs the
 * presenter and passes it through the members injector, which calls the @Inject setupListeners
 * method. As a result, the returned presenter is already set on its view. Each call to get builds
 * a new presenter, and create is a static shortcut for the constructor.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditClassSchedulePresenter_Factory implements Factory<EditClassSchedulePresenter> {
  private final MembersInjector<EditClassSchedulePresenter>
      editClassSchedulePresenterMembersInjector;

  private final Provider<EditClassScheduleContract.View> viewProvider;

  public EditClassSchedulePresenter_Factory(
      MembersInjector<EditClassSchedulePresenter> editClassSchedulePresenterMembersInjector,
      Provider<EditClassScheduleContract.View> viewProvider) {
    // These checks reject null arguments only when JVM assertions are enabled.
    assert editClassSchedulePresenterMembersInjector != null;
    this.editClassSchedulePresenterMembersInjector = editClassSchedulePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditClassSchedulePresenter get() {
    return MembersInjectors.injectMembers(
        editClassSchedulePresenterMembersInjector, new EditClassSchedulePresenter(viewProvider.get()));
  }

  public static Factory<EditClassSchedulePresenter> create(
      MembersInjector<EditClassSchedulePresenter> editClassSchedulePresenterMembersInjector,
      Provider<EditClassScheduleContract.View> viewProvider) {
    return new EditClassSchedulePresenter_Factory(
        editClassSchedulePresenterMembersInjector, viewProvider);
  }
}
