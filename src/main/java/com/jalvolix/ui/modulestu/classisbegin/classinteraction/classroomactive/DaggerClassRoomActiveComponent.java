/*
 * Assembles the class-room-active screen's object graph. Builder collects a ClassRoomActiveModule
 * and an ApplicationComponent, and build() refuses to proceed without both. initialize then wires
 * nine module-backed providers and one application-backed provider into
 * ClassRoomActivePresenter_Factory, whose output feeds the activity's members injector.
 * inject(activity) runs that chain to fill the activity. Neither the presenter factory nor any
 * provider field here caches its result.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassRoomActiveComponent implements ClassRoomActiveComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize, and read only while wiring
   * later providers or in inject.
   */
  private Provider<ClassRoomActiveContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<String> provideClassingActiveIdProvider;

  private Provider<String> provideActiveTypeProvider;

  private Provider<String> provideTopicTypeProvider;

  private Provider<String> provideCourseActiveTopicResultIdProvider;

  private Provider<String> provideActiveStateProvider;

  private Provider<Boolean> provideIsSelfProvider;

  private Provider<Integer> provideScoreProvider;

  private Provider<String> provideThemeDiscussGroupRelIdProvider;

  private MembersInjector<ClassRoomActivePresenter> classRoomActivePresenterMembersInjector;

  private Provider<ClassRoomActivePresenter> classRoomActivePresenterProvider;

  /**
   * Last link of the chain; it receives the presenter provider and uses it when an activity is
   * injected.
   */
  private MembersInjector<ClassRoomActiveActivity> classRoomActiveActivityMembersInjector;

  private DaggerClassRoomActiveComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a create call, because
   * create captures the reference at that moment; if a field were still null, the factory would
   * hold null and fail on first get().
   */
  private void initialize(final Builder builder) {  
    this.classRoomActivePresenterMembersInjector =
        ClassRoomActivePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ClassRoomActiveModule_ProvideContractViewFactory.create(builder.classRoomActiveModule);
    // The wrapper stores only the application component and asks it for the service on each get(),
    // not once at build time.
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);
    this.provideClassingActiveIdProvider =
        ClassRoomActiveModule_ProvideClassingActiveIdFactory.create(builder.classRoomActiveModule);
    this.provideActiveTypeProvider =
        ClassRoomActiveModule_ProvideActiveTypeFactory.create(builder.classRoomActiveModule);
    this.provideTopicTypeProvider =
        ClassRoomActiveModule_ProvideTopicTypeFactory.create(builder.classRoomActiveModule);
    this.provideCourseActiveTopicResultIdProvider =
        ClassRoomActiveModule_ProvideCourseActiveTopicResultIdFactory.create(
            builder.classRoomActiveModule);
    this.provideActiveStateProvider =
        ClassRoomActiveModule_ProvideActiveStateFactory.create(builder.classRoomActiveModule);
    this.provideIsSelfProvider =
        ClassRoomActiveModule_ProvideIsSelfFactory.create(builder.classRoomActiveModule);
    this.provideScoreProvider =
        ClassRoomActiveModule_ProvideScoreFactory.create(builder.classRoomActiveModule);
    this.provideThemeDiscussGroupRelIdProvider =
        ClassRoomActiveModule_ProvideThemeDiscussGroupRelIdFactory.create(
            builder.classRoomActiveModule);
    // Argument order must match the factory's parameter list exactly, since several String
    // providers would be accepted in any order.
    this.classRoomActivePresenterProvider =
        ClassRoomActivePresenter_Factory.create(
            classRoomActivePresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideClassingActiveIdProvider,
            provideActiveTypeProvider,
            provideTopicTypeProvider,
            provideCourseActiveTopicResultIdProvider,
            provideActiveStateProvider,
            provideIsSelfProvider,
            provideScoreProvider,
            provideThemeDiscussGroupRelIdProvider);
    this.classRoomActiveActivityMembersInjector =
        ClassRoomActiveActivity_MembersInjector.create(classRoomActivePresenterProvider);
  }

  @Override
  public void inject(ClassRoomActiveActivity activity) {  
    // Runs the activity injector, which in turn obtains a presenter through the factory chain
    // built in initialize.
    classRoomActiveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts the component method getOnClassingService into a Provider so the presenter factory can
   * treat it like the module values.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      // Throws NullPointerException with this message when the application component returns null,
      // so a presenter never receives a null service.
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once via checkNotNull, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ClassRoomActiveModule classRoomActiveModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public ClassRoomActiveComponent build() {  
      // The module is checked first, so when both inputs are missing the exception names
      // ClassRoomActiveModule.
      if (classRoomActiveModule == null) {
        throw new IllegalStateException(
            ClassRoomActiveModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRoomActiveComponent(this);
    }

    public Builder classRoomActiveModule(ClassRoomActiveModule classRoomActiveModule) {  
      this.classRoomActiveModule = Preconditions.checkNotNull(classRoomActiveModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
