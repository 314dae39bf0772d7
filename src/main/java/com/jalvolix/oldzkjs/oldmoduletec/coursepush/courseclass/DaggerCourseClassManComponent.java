/*
 * Builds the injection graph that gives CourseClassManActivity its presenter. The Builder must
 * receive a CourseClassManModule and an ApplicationComponent before build succeeds. initialize
 * then creates the wiring in a fixed order: the presenter members injector, the view provider
 * taken from the module, the presenter factory that combines those two, and the activity injector
 * that wraps the presenter provider. inject simply hands an activity to that last injector.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseClassManComponent implements CourseClassManComponent {
  private Provider<CourseClassManPresenter> courseClassManPresenterProvider;

  private MembersInjector<CourseClassManPresenter> courseClassManPresenterMembersInjector;

  private Provider<CourseClassManContract.View> provideContractViewProvider;

  private MembersInjector<CourseClassManActivity> courseClassManActivityMembersInjector;

  private DaggerCourseClassManComponent(Builder builder) {
    // Assertions run only when enabled on the VM; build is the only caller and always passes
    // itself here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order, since each later create call captures fields set
    // above it. Moving a line up would hand a still-null field to the factory.
    this.courseClassManPresenterMembersInjector =
        CourseClassManPresenter_MembersInjector.create();

    this.provideContractViewProvider = CourseClassManModule_ProvideContractViewFactory.create(builder.courseClassManModule);

    this.courseClassManPresenterProvider =
        CourseClassManPresenter_Factory.create(courseClassManPresenterMembersInjector, provideContractViewProvider);

    this.courseClassManActivityMembersInjector =
        CourseClassManActivity_MembersInjector.create(courseClassManPresenterProvider);
  }

  @Override
  public void inject(CourseClassManActivity activity) {
    // Sets the activity's injected members from the provider chain built in initialize; the
    // activity must be non-null.
    courseClassManActivityMembersInjector.injectMembers(activity);
  }

  
  public static final class Builder {
    private CourseClassManModule courseClassManModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever dependency is missing. For example,
     * calling only courseClassManModule(...) still throws for ApplicationComponent.
     */
    public CourseClassManComponent build() {
      if (courseClassManModule == null) {
        throw new IllegalStateException(CourseClassManModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseClassManComponent(this);
    }

    
    public Builder courseClassManModule(CourseClassManModule courseClassManModule) {
      // Null is rejected here at set time, so the checks in build only catch setters that were
      // never called.
      this.courseClassManModule = Preconditions.checkNotNull(courseClassManModule);
      return this;
    }

    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
