/*
 * Dagger component that wires the course push graph. The module supplies the view, the view
 * provider feeds the presenter factory, and that factory feeds the CoursePushActivity members
 * injector. Instances come from the Builder, where both the module and the application component
 * must be set or build throws IllegalStateException. inject then fills the activity's fields
 * through this chain.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoursePushComponent implements CoursePushComponent {
  private MembersInjector<CoursePushPresenter> coursePushPresenterMembersInjector;

  private Provider<CoursePushPresenter> coursePushPresenterProvider;

  private Provider<CoursePushContract.View> provideContractViewProvider;

  private MembersInjector<CoursePushActivity> coursePushActivityMembersInjector;

  private DaggerCoursePushComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: each create call takes providers assigned above it,
   * so reordering these lines would pass nulls.
   */
  private void initialize(final Builder builder) {
    this.coursePushPresenterMembersInjector = CoursePushPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        CoursePushModule_ProvideContractViewFactory.create(builder.coursePushModule);

    this.coursePushPresenterProvider =
        CoursePushPresenter_Factory.create(
            coursePushPresenterMembersInjector, provideContractViewProvider);

    this.coursePushActivityMembersInjector =
        CoursePushActivity_MembersInjector.create(coursePushPresenterProvider);
  }

  @Override
  public void inject(CoursePushActivity activity) {
    // Delegates to the activity members injector built in initialize.
    coursePushActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CoursePushModule coursePushModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called. Checking here gives a message naming the missing type
     * instead of a null failure later.
     */
    public CoursePushComponent build() {
      if (coursePushModule == null) {
        throw new IllegalStateException(
            CoursePushModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoursePushComponent(this);
    }

    public Builder coursePushModule(CoursePushModule coursePushModule) {
      // checkNotNull rejects null at once, so a null module fails in this setter rather than in
      // build.
      this.coursePushModule = Preconditions.checkNotNull(coursePushModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
