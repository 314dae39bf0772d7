/*
 * Wires the course start screen's object graph and injects it into CourseStartActivity. Instances
 * are created only through Builder, whose build() requires both a CourseStartModule and an
 * ApplicationComponent. initialize chains the providers in dependency order: the module supplies
 * the view, the view provider and the presenter members injector feed the presenter factory, and
 * that presenter provider feeds the activity's members injector. inject delegates to that last
 * injector.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseStartComponent implements CourseStartComponent {
  private MembersInjector<CourseStartActivity> courseStartActivityMembersInjector;

  private MembersInjector<CourseStartPresenter> courseStartPresenterMembersInjector;

  private Provider<CourseStartPresenter> courseStartPresenterProvider;

  private Provider<CourseStartContract.View> provideContractViewProvider;

  private DaggerCourseStartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is passed into the next create call; assigning them
   * in another order would pass a still-null field onward.
   */
  private void initialize(final Builder builder) {

    this.courseStartPresenterMembersInjector = CourseStartPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        CourseStartModule_ProvideContractViewFactory.create(builder.courseStartModule);

    this.courseStartPresenterProvider =
        CourseStartPresenter_Factory.create(
            courseStartPresenterMembersInjector, provideContractViewProvider);

    // The presenter provider builds a fresh presenter on every get(), since no scoping wrapper is
    // applied here.
    this.courseStartActivityMembersInjector =
        CourseStartActivity_MembersInjector.create(courseStartPresenterProvider);
  }

  @Override
  public void inject(CourseStartActivity courseStartActivity) {
    courseStartActivityMembersInjector.injectMembers(courseStartActivity);
  }

  public static final class Builder {
    private CourseStartModule courseStartModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException that names the missing class, checking the module before
     * the application component.
     */
    public CourseStartComponent build() {
      if (courseStartModule == null) {
        throw new IllegalStateException(
            CourseStartModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseStartComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at the setter, so a null argument fails here rather
     * than in build().
     */
    public Builder courseStartModule(CourseStartModule courseStartModule) {
      this.courseStartModule = Preconditions.checkNotNull(courseStartModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
