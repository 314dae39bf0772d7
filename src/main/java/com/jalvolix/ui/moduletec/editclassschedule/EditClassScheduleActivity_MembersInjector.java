/*
 * Fills the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectMPresenter sets the field on a
 * given instance without that check. Each call asks the provider again and stores whatever it
 * returns at that moment.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditClassScheduleActivity_MembersInjector
    implements MembersInjector<EditClassScheduleActivity> {
  private final Provider<EditClassSchedulePresenter> mPresenterProvider;

  public EditClassScheduleActivity_MembersInjector(
      Provider<EditClassSchedulePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditClassScheduleActivity> create(
      Provider<EditClassSchedulePresenter> mPresenterProvider) {
    return new EditClassScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditClassScheduleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditClassScheduleActivity instance, Provider<EditClassSchedulePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
