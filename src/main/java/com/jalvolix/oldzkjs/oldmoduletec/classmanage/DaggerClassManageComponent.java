/*
 * Assembles the object graph for ClassManageActivity. The Builder collects a ClassManageModule and
 * an ApplicationComponent, build() checks that both are present, and the constructor wires the
 * providers once in initialize. The view comes from the module and AttendService is fetched from
 * the application component, and both feed the presenter factory. That factory's provider backs
 * the activity's members injector, which inject() hands each activity to.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassManageComponent implements ClassManageComponent {
  private MembersInjector<ClassManageActivity> classManageActivityMembersInjector;

  private MembersInjector<ClassManagePresenter> classManagePresenterMembersInjector;

  private Provider<ClassManagePresenter> classManagePresenterProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<ClassManageContract.View> provideContractViewProvider;

  private DaggerClassManageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each provider is created from fields assigned above it, so
   * moving a line up would pass null into a create call.
   */
  private void initialize(final Builder builder) {

    this.classManagePresenterMembersInjector = ClassManagePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ClassManageModule_ProvideContractViewFactory.create(builder.classManageModule);

    // The parent component is asked for AttendService at each get(), not once at this point.
    this.getAttendServiceProvider =
        new GetAttendServiceProvider(builder.applicationComponent);

    this.classManagePresenterProvider =
        ClassManagePresenter_Factory.create(
            classManagePresenterMembersInjector,
            provideContractViewProvider,
            getAttendServiceProvider);

    this.classManageActivityMembersInjector =
        ClassManageActivity_MembersInjector.create(classManagePresenterProvider);
  }

  @Override
  public void inject(ClassManageActivity activity) {
    classManageActivityMembersInjector.injectMembers(activity);
  }

  private static class GetAttendServiceProvider implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    GetAttendServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttendService get() {
      // Throws NullPointerException with this message when the application component returns null
      // for AttendService, so the failure shows up when a presenter is built.
      return Preconditions.checkNotNull(
          applicationComponent.getAttendService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ClassManageModule classManageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. Calling build() with either one unset throws
     * IllegalStateException naming the missing class, e.g.
     * "com.jalvolix.base.dagger.ApplicationComponent must be set".
     */
    public ClassManageComponent build() {
      if (classManageModule == null) {
        throw new IllegalStateException(ClassManageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassManageComponent(this);
    }

    /**
     * Null is rejected right away, so build() only fails for a setter that was never called; a
     * second call replaces the earlier module.
     */
    public Builder classManageModule(ClassManageModule classManageModule) {
      this.classManageModule = Preconditions.checkNotNull(classManageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
