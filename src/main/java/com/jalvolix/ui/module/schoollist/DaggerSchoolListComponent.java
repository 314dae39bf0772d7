/*
 * Builds the object graph for the school list screen. The builder collects a module holding the
 * view and an application component. Construction wires providers so that injecting an activity
 * creates a presenter bound to that view. Wiring runs from leaves to root: first the presenter
 * members injector and the view provider, then the presenter factory that uses both, then the
 * activity injector that uses the presenter factory. Each inject call asks the factory for a new
 * presenter, because no provider here caches.
 */
package com.jalvolix.ui.module.schoollist;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchoolListComponent implements SchoolListComponent {
  private MembersInjector<SchoolListActivity> schoolListActivityMembersInjector;

  private Provider<SchoolListPresenter> schoolListPresenterProvider;

  private MembersInjector<SchoolListPresenter> schoolListPresenterMembersInjector;

  private Provider<SchoolListContract.View> provideContractViewProvider;

  private DaggerSchoolListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads a field set by an earlier one, so reordering these steps would pass null
   * providers into the later create calls.
   */
  private void initialize(final Builder builder) {

    this.schoolListPresenterMembersInjector =
        SchoolListPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SchoolListModule_ProvideContractViewFactory.create(builder.schoolListModule);

    this.schoolListPresenterProvider =
        SchoolListPresenter_Factory.create(
            schoolListPresenterMembersInjector, provideContractViewProvider);

    this.schoolListActivityMembersInjector =
        SchoolListActivity_MembersInjector.create(schoolListPresenterProvider);
  }

  @Override
  public void inject(SchoolListActivity activity) {
    schoolListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SchoolListModule schoolListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. A missing one fails here with
     * IllegalStateException naming the unset type, not later during injection.
     */
    public SchoolListComponent build() {
      if (schoolListModule == null) {
        throw new IllegalStateException(
            SchoolListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolListComponent(this);
    }

    public Builder schoolListModule(SchoolListModule schoolListModule) {
      this.schoolListModule = Preconditions.checkNotNull(schoolListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
