/*
 * Wires the class-member list screen. A Builder collects the screen module and the application
 * component, and build() throws if either is missing. initialize sets up, in dependency order, the
 * presenter members injector, the view provider from the module, the classes service taken from
 * the application component, the presenter factory using those three, and the activity members
 * injector using that factory. inject() gives the activity its presenter through that last
 * injector. Unlike the class-creation wiring, this presenter receives only the classes service.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 班级成员列表
 */
public final class DaggerStudentOfClassComponent implements StudentOfClassComponent {
  private MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector;

  private Provider<StudentOfClassContract.View> provideContractViewProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<StudentOfClassPresenter> studentOfClassPresenterProvider;

  private MembersInjector<StudentOfClassActivity> studentOfClassActivityMembersInjector;

  private DaggerStudentOfClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call captures the providers passed to it, so every dependency is
   * assigned before the factory or injector that uses it.
   */
  private void initialize(final Builder builder) {

    this.studentOfClassPresenterMembersInjector =
        StudentOfClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        StudentOfClassModule_ProvideContractViewFactory.create(builder.studentOfClassModule);

    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(builder.applicationComponent);

    this.studentOfClassPresenterProvider =
        StudentOfClassPresenter_Factory.create(
            studentOfClassPresenterMembersInjector,
            provideContractViewProvider,
            getClassesServiceProvider);

    this.studentOfClassActivityMembersInjector =
        StudentOfClassActivity_MembersInjector.create(studentOfClassPresenterProvider);
  }

  @Override
  public void inject(StudentOfClassActivity studentOfClassActivity) {
    studentOfClassActivityMembersInjector.injectMembers(studentOfClassActivity);
  }

  public static final class Builder {
    private StudentOfClassModule studentOfClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component; whichever is missing first is named
     * in the IllegalStateException.
     */
    public StudentOfClassComponent build() {
      if (studentOfClassModule == null) {
        throw new IllegalStateException(StudentOfClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentOfClassComponent(this);
    }

    public Builder studentOfClassModule(StudentOfClassModule studentOfClassModule) {
      // Null is rejected here, so build() sees null only when this setter was skipped.
      this.studentOfClassModule = Preconditions.checkNotNull(studentOfClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Asks the application component for the classes service on each get() and fails with the given
   * message if it returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
