/*
 * Implements AssignmentComponent by chaining providers: the module's View feeds the presenter
 * factory, and the presenter provider feeds the activity members injector. Builder collects
 * AssignmentModule and ApplicationComponent, requires both, and then initialize wires the chain
 * once; inject then fills the activity's presenter field. A fresh component, and with it fresh
 * providers, is built for each AssignmentActivity creation.
 */
package com.jalvolix.ui.modulestu.assignment;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssignmentComponent implements AssignmentComponent {
  private Provider<AssignmentContract.View> provideContractViewProvider;

  private MembersInjector<AssignmentPresenter> assignmentPresenterMembersInjector;

  private Provider<AssignmentPresenter> assignmentPresenterProvider;

  private MembersInjector<AssignmentActivity> assignmentActivityMembersInjector;

  private DaggerAssignmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory needs the members injector and View provider created
   * before it, and the activity injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.assignmentPresenterMembersInjector = AssignmentPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        AssignmentModule_ProvideContractViewFactory.create(builder.assignmentModule);

    this.assignmentPresenterProvider =
        AssignmentPresenter_Factory.create(
            assignmentPresenterMembersInjector, provideContractViewProvider);

    this.assignmentActivityMembersInjector =
        AssignmentActivity_MembersInjector.create(assignmentPresenterProvider);
  }

  @Override
  public void inject(AssignmentActivity assignmentActivity) {
    // Each inject call runs the activity injector, which pulls a newly built presenter through the
    // chain.
    assignmentActivityMembersInjector.injectMembers(assignmentActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AssignmentModule assignmentModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either dependency was never set, checking the module
     * first, so a missing module is reported even when both are absent.
     */
    public AssignmentComponent build() {
      if (assignmentModule == null) {
        throw new IllegalStateException(AssignmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssignmentComponent(this);
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      // A null argument is rejected here at once, so build's null checks catch only setters that
      // were never called.
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
