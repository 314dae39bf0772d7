/*
 * Connects the class schedule bindings from a Builder. initialize chains the module's view and
 * flag providers into the presenter factory, and that factory into the activity's members
 * injector. inject then fills ClassScheduleActivity.mPresenter, which builds a fresh presenter and
 * configures the fragment. Builder.build needs both the module and the application component.
 */
package com.jalvolix.ui.module.classschedule;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassScheduleComponent implements ClassScheduleComponent {
  private Provider<ClassScheduleContract.View> provideContractViewProvider;

  private Provider<Boolean> provideIsFromTecProvider;

  private MembersInjector<ClassSchedulePresenter> classSchedulePresenterMembersInjector;

  private Provider<ClassSchedulePresenter> classSchedulePresenterProvider;

  private MembersInjector<ClassScheduleActivity> classScheduleActivityMembersInjector;

  private DaggerClassScheduleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created before the one it is passed to; otherwise a null would be
   * captured and only fail later. The presenter members injector and the two module providers feed
   * the presenter factory, which in turn feeds the activity injector.
   */
  private void initialize(final Builder builder) {

    this.classSchedulePresenterMembersInjector = ClassSchedulePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ClassScheduleModule_ProvideContractViewFactory.create(builder.classScheduleModule);

    this.provideIsFromTecProvider =
        ClassScheduleModule_ProvideIsFromTecFactory.create(builder.classScheduleModule);

    // Not wrapped in any caching provider, so each request through it constructs a new presenter.
    this.classSchedulePresenterProvider =
        ClassSchedulePresenter_Factory.create(
            classSchedulePresenterMembersInjector,
            provideContractViewProvider,
            provideIsFromTecProvider);

    this.classScheduleActivityMembersInjector =
        ClassScheduleActivity_MembersInjector.create(classSchedulePresenterProvider);
  }

  @Override
  public void inject(ClassScheduleActivity classScheduleActivity) {
    // Throws NullPointerException if classScheduleActivity is null.
    classScheduleActivityMembersInjector.injectMembers(classScheduleActivity);
  }

  public static final class Builder {
    private ClassScheduleModule classScheduleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ClassScheduleComponent build() {
      // Both checks run before construction, so a component is never built with the module or
      // application component unset. The setters below already reject null with
      // NullPointerException.
      if (classScheduleModule == null) {
        throw new IllegalStateException(
            ClassScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassScheduleComponent(this);
    }

    public Builder classScheduleModule(ClassScheduleModule classScheduleModule) {
      this.classScheduleModule = Preconditions.checkNotNull(classScheduleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
