/*
 * Wires the edit-class-schedule screen together. The Builder collects a module holding the view
 * and an application component, and build refuses to continue if either is missing. initialize
 * chains the providers in dependency order: the presenter members injector, the view provider from
 * the module, the presenter factory that uses both, and last the activity's members injector,
 * which uses the presenter factory. inject then fills the activity's presenter field. The
 * presenter provider is not cached, so each injection builds a new presenter.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditClassScheduleComponent implements EditClassScheduleComponent {
  private MembersInjector<EditClassScheduleActivity> editClassScheduleActivityMembersInjector;

  private Provider<EditClassSchedulePresenter> editClassSchedulePresenterProvider;

  private MembersInjector<EditClassSchedulePresenter> editClassSchedulePresenterMembersInjector;

  private Provider<EditClassScheduleContract.View> provideContractViewProvider;

  private DaggerEditClassScheduleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider must already exist before it is passed to the next
   * one; reordering would hand a null to a factory.
   */
  private void initialize(final Builder builder) {

    this.editClassSchedulePresenterMembersInjector =
        EditClassSchedulePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        EditClassScheduleModule_ProvideContractViewFactory.create(builder.editClassScheduleModule);

    this.editClassSchedulePresenterProvider =
        EditClassSchedulePresenter_Factory.create(
            editClassSchedulePresenterMembersInjector, provideContractViewProvider);

    this.editClassScheduleActivityMembersInjector =
        EditClassScheduleActivity_MembersInjector.create(editClassSchedulePresenterProvider);
  }

  @Override
  public void inject(EditClassScheduleActivity activity) {
    editClassScheduleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditClassScheduleModule editClassScheduleModule;

    /**
     * build requires this component, but initialize does not read it.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EditClassScheduleComponent build() {
      // Both checks run at build time, so a missing piece fails here instead of at the first
      // injection.
      if (editClassScheduleModule == null) {
        throw new IllegalStateException(
            EditClassScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditClassScheduleComponent(this);
    }

    public Builder editClassScheduleModule(EditClassScheduleModule editClassScheduleModule) {
      // checkNotNull makes a null argument throw at the setter itself, before build is reached.
      this.editClassScheduleModule = Preconditions.checkNotNull(editClassScheduleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
