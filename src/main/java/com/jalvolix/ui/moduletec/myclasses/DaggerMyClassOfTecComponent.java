/*
 * Wires the class-list screen's object graph. A Builder collects a MyClassOfTecModule and the
 * ApplicationComponent, and build() checks that both were set. The constructor then links the
 * providers once in initialize. Injecting an activity asks the members injector for a presenter
 * from the presenter factory. That factory takes the contract view from the module and the
 * ClassesService from the application component through a small adapter class.
 */
package com.jalvolix.ui.moduletec.myclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyClassOfTecComponent implements MyClassOfTecComponent {
  private Provider<ClassesService> getClassesServiceProvider;

  private MembersInjector<MyClassOfTecPresenter> myClassOfTecPresenterMembersInjector;

  private Provider<MyClassOfTecContract.View> provideContractViewProvider;

  private Provider<MyClassOfTecPresenter> myClassOfTecPresenterProvider;

  private MembersInjector<MyClassOfTecActivity> myClassOfTecActivityMembersInjector;

  private DaggerMyClassOfTecComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory that takes it. This way the
   * presenter factory receives real view and service providers, and the activity injector receives
   * the presenter provider rather than null.
   */
  private void initialize(final Builder builder) {

    this.myClassOfTecPresenterMembersInjector = MyClassOfTecPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        MyClassOfTecModule_ProvideContractViewFactory.create(builder.myClassOfTecModule);

    // The application component is reached only through this adapter, so getClassesService() is
    // called each time a presenter is built rather than once at component creation.
    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(
            builder.applicationComponent);

    this.myClassOfTecPresenterProvider =
        MyClassOfTecPresenter_Factory.create(
            myClassOfTecPresenterMembersInjector,
            provideContractViewProvider,
            getClassesServiceProvider);

    this.myClassOfTecActivityMembersInjector =
        MyClassOfTecActivity_MembersInjector.create(myClassOfTecPresenterProvider);
  }

  @Override
  public void inject(MyClassOfTecActivity mActivity) {
    // None of these providers is wrapped in a caching provider, so each inject call builds a new
    // presenter.
    myClassOfTecActivityMembersInjector.injectMembers(mActivity);
  }

  public static final class Builder {
    private MyClassOfTecModule myClassOfTecModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming the unset type, instead of failing later inside initialize.
     */
    public MyClassOfTecComponent build() {
      if (myClassOfTecModule == null) {
        throw new IllegalStateException(MyClassOfTecModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyClassOfTecComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull, so build() only ever sees a field that
     * was never set, never one explicitly set to null.
     */
    public Builder myClassOfTecModule(MyClassOfTecModule myClassOfTecModule) {
      this.myClassOfTecModule = Preconditions.checkNotNull(myClassOfTecModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService
      implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      // If the application component returns a null service, a NullPointerException with this
      // message is thrown at the moment a presenter is constructed.
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
