/*
 * Wires the course index screen's object graph from a Builder. The builder must hold both a
 * CourseIndexModule and an ApplicationComponent before build creates the component. initialize
 * chains the module's view provider into the presenter factory, and that factory into the
 * activity's members injector. inject hands the activity to that injector, which fills its fields.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class DaggerCourseIndexComponent implements CourseIndexComponent {
  private MembersInjector<CourseIndexPresenter> courseIndexPresenterMembersInjector;

  private Provider<CourseIndexContract.View> provideContractViewProvider;

  private Provider<CourseIndexPresenter> courseIndexPresenterProvider;

  private MembersInjector<CourseIndexActivity> courseIndexActivityMembersInjector;

  private DaggerCourseIndexComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each create below takes a field set on an earlier line, so moving one
    // above its input would pass null.
    this.courseIndexPresenterMembersInjector = CourseIndexPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        CourseIndexModule_ProvideContractViewFactory.create(builder.courseIndexModule);

    // This provider is unscoped, so every injected activity gets its own new presenter.
    this.courseIndexPresenterProvider =
        CourseIndexPresenter_Factory.create(
            courseIndexPresenterMembersInjector, provideContractViewProvider);

    this.courseIndexActivityMembersInjector =
        CourseIndexActivity_MembersInjector.create(courseIndexPresenterProvider);
  }

  @Override
  public void inject(CourseIndexActivity contentActivity) {
    courseIndexActivityMembersInjector.injectMembers(contentActivity);
  }

  public static final class Builder {
    private CourseIndexModule courseIndexModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CourseIndexComponent build() {
      // Both parts are checked here, so forgetting to call either setter fails at build time with
      // the missing type's name.
      if (courseIndexModule == null) {
        throw new IllegalStateException(
            CourseIndexModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseIndexComponent(this);
    }

    public Builder courseIndexModule(CourseIndexModule courseIndexModule) {
      // Passing null throws at once instead of failing later in build.
      this.courseIndexModule = Preconditions.checkNotNull(courseIndexModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
