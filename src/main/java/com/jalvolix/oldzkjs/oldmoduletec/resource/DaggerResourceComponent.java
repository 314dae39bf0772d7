/*
 * Dagger component that injects a ResourcePresenter into ResourceActivity. The Builder must be
 * given both a ResourceModule, which supplies the view, and the ApplicationComponent, which
 * supplies AttendService. initialize then chains providers so that the activity's injector asks
 * the presenter factory, which in turn pulls the view and the service. No provider in this class
 * caches its result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResourceComponent implements ResourceComponent {
  private MembersInjector<ResourcePresenter> resourcePresenterMembersInjector;

  private Provider<ResourceContract.View> provideContractViewProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<ResourcePresenter> resourcePresenterProvider;

  private MembersInjector<ResourceActivity> resourceActivityMembersInjector;

  private DaggerResourceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each provider must exist before the factory that
   * takes it is created, or that factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.resourcePresenterMembersInjector = ResourcePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ResourceModule_ProvideContractViewFactory.create(builder.resourceModule);
    this.getAttendServiceProvider =
        new ApplicationComponentAttendServiceProvider(builder.applicationComponent);
    this.resourcePresenterProvider =
        ResourcePresenter_Factory.create(
            resourcePresenterMembersInjector, provideContractViewProvider, getAttendServiceProvider);
    this.resourceActivityMembersInjector =
        ResourceActivity_MembersInjector.create(resourcePresenterProvider);
  }

  @Override
  public void inject(ResourceActivity activity) {
    // Sets the activity's mPresenter; the activity must be non-null.
    resourceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResourceModule resourceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are checked here rather than at the setters, because a setter that is never
     * called leaves its field null.
     */
    public ResourceComponent build() {
      if (resourceModule == null) {
        throw new IllegalStateException(ResourceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourceComponent(this);
    }

    public Builder resourceModule(ResourceModule resourceModule) {
      // Passing null is rejected immediately by checkNotNull.
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentAttendServiceProvider
      implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAttendServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Asked on every get, so the service is fetched from the application component each time, and
     * a null result throws.
     */
    @Override
    public AttendService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAttendService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
