/*
 * Wires up the students-of-class screen. Builder collects a StudentOfClassModule and an
 * ApplicationComponent, and build rejects either one if it is missing. initialize then turns them
 * into a chain of providers: the module factories supply the contract view, the class and term ids
 * and the three totals, and the nested adapter pulls ClassesService from the application
 * component. All of these feed the presenter factory, whose provider in turn feeds the activity
 * injector. inject(StudentOfClassActivity) runs that injector, and no value is fetched from any
 * provider before then.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerStudentOfClassComponent implements StudentOfClassComponent {
  private Provider<StudentOfClassContract.View> provideContractViewProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideClassTermIdProvider;

  private Provider<Integer> provideReadTotalProvider;

  private Provider<Integer> provideWorkTotalProvider;

  private Provider<Integer> provideSignInTotalProvider;

  private MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<StudentOfClassPresenter> studentOfClassPresenterProvider;

  private MembersInjector<StudentOfClassActivity> studentOfClassActivityMembersInjector;

  private DaggerStudentOfClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before it is passed to a later factory, so the
   * presenter factory comes after every input and the activity injector comes last.
   */
  private void initialize(final Builder builder) {

    this.studentOfClassPresenterMembersInjector = StudentOfClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        StudentOfClassModule_ProvideContractViewFactory.create(builder.studentOfClassModule);

    this.provideClassIdProvider =
        StudentOfClassModule_ProvideClassIdFactory.create(builder.studentOfClassModule);

    this.provideClassTermIdProvider =
        StudentOfClassModule_ProvideClassTermIdFactory.create(builder.studentOfClassModule);

    this.provideReadTotalProvider =
        StudentOfClassModule_ProvideReadTotalFactory.create(builder.studentOfClassModule);

    this.provideWorkTotalProvider =
        StudentOfClassModule_ProvideWorkTotalFactory.create(builder.studentOfClassModule);

    this.provideSignInTotalProvider =
        StudentOfClassModule_ProvideSignInTotalFactory.create(builder.studentOfClassModule);

    // Adapts the application component's getClassesService into a Provider, so the service is
    // asked for on each get rather than captured now.
    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(
            builder.applicationComponent);

    this.studentOfClassPresenterProvider =
        StudentOfClassPresenter_Factory.create(
            studentOfClassPresenterMembersInjector,
            provideContractViewProvider,
            provideClassIdProvider,
            provideClassTermIdProvider,
            provideReadTotalProvider,
            provideWorkTotalProvider,
            provideSignInTotalProvider,
            getClassesServiceProvider);

    this.studentOfClassActivityMembersInjector =
        StudentOfClassActivity_MembersInjector.create(studentOfClassPresenterProvider);
  }

  @Override
  public void inject(StudentOfClassActivity activity) {
    // Sets the activity's presenter field from the presenter provider; a null activity makes the
    // injector throw NullPointerException.
    studentOfClassActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StudentOfClassModule studentOfClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails here with IllegalStateException naming its
     * class instead of failing later during injection.
     */
    public StudentOfClassComponent build() {
      if (studentOfClassModule == null) {
        throw new IllegalStateException(
            StudentOfClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentOfClassComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull, so the null check in build only catches a setter
     * that was never called.
     */
    public Builder studentOfClassModule(StudentOfClassModule studentOfClassModule) {
      this.studentOfClassModule = Preconditions.checkNotNull(studentOfClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the component dependency into the provider graph; it holds the application component
   * and nothing else.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      // A null service from the application component becomes a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
