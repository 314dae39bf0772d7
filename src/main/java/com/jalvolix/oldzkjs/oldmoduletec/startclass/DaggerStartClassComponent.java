/*
 * Builds the dependency graph that gives StartClassActivity its presenter. The Builder needs both
 * a StartClassModule and an ApplicationComponent before build succeeds. initialize then chains the
 * providers: the contract view comes from the module, the AttendService comes from the application
 * component, and both feed the presenter factory. That factory's provider goes to the activity's
 * members injector. inject only runs that injector, which obtains a presenter through the chain
 * and stores it in the activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartClassComponent implements StartClassComponent {
  private MembersInjector<StartClassPresenter> startClassPresenterMembersInjector;

  private Provider<StartClassContract.View> provideContractViewProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<StartClassPresenter> startClassPresenterProvider;

  private MembersInjector<StartClassActivity> startClassActivityMembersInjector;

  private DaggerStartClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order matters because each provider is an input to a later one. The presenter's own
    // injector and the two dependency providers must exist before the presenter factory, and the
    // presenter provider must exist before the activity injector. Reordering would pass null
    // fields along.
    this.startClassPresenterMembersInjector =
        StartClassPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        StartClassModule_ProvideContractViewFactory.create(builder.startClassModule);
    // This provider asks the application component each time get is called rather than fetching
    // the service once here.
    this.getAttendServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
            builder.applicationComponent);
    this.startClassPresenterProvider =
        StartClassPresenter_Factory.create(
            startClassPresenterMembersInjector,
            provideContractViewProvider,
            getAttendServiceProvider);
    this.startClassActivityMembersInjector =
        StartClassActivity_MembersInjector.create(startClassPresenterProvider);
  }

  @Override
  public void inject(StartClassActivity startClassActivity) {
    startClassActivityMembersInjector.injectMembers(startClassActivity);
  }

  public static final class Builder {
    private StartClassModule startClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are checked here rather than in the setters, so a forgotten setter call
     * fails at build time with the missing type's canonical name followed by "must be set".
     */
    public StartClassComponent build() {
      if (startClassModule == null) {
        throw new IllegalStateException(StartClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartClassComponent(this);
    }

    public Builder startClassModule(StartClassModule startClassModule) {
      this.startClassModule = Preconditions.checkNotNull(startClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getAttendService method to a Provider. get throws a
   * NullPointerException with the message below if that method returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getAttendService
      implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttendService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAttendService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
