/*
 * Wires the graph that fills StartCourseActivity's presenter field. Builder collects a
 * StartCourseModule and an ApplicationComponent, and build refuses to proceed until both are set.
 * initialize then chains the providers: the module's view provider feeds the presenter factory,
 * which feeds the activity's members injector. inject hands an activity to that injector, so the
 * builder must be complete before any injection.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartCourseComponent implements StartCourseComponent {
  private MembersInjector<StartCoursePresenter> startCoursePresenterMembersInjector;

  private Provider<StartCourseContract.View> provideContractViewProvider;

  private Provider<StartCoursePresenter> startCoursePresenterProvider;

  private MembersInjector<StartCourseActivity> startCourseActivityMembersInjector;

  private DaggerStartCourseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads a field set by an earlier line, so reordering these steps would pass null into
   * the next create call.
   */
  private void initialize(final Builder builder) {
    this.startCoursePresenterMembersInjector = StartCoursePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        StartCourseModule_ProvideContractViewFactory.create(builder.startCourseModule);

    this.startCoursePresenterProvider =
        StartCoursePresenter_Factory.create(
            startCoursePresenterMembersInjector, provideContractViewProvider);

    this.startCourseActivityMembersInjector =
        StartCourseActivity_MembersInjector.create(startCoursePresenterProvider);
  }

  @Override
  public void inject(StartCourseActivity activity) {
    startCourseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StartCourseModule startCourseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type; the module is checked first, so with
     * both missing the message names StartCourseModule.
     */
    public StartCourseComponent build() {
      if (startCourseModule == null) {
        throw new IllegalStateException(
            StartCourseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartCourseComponent(this);
    }

    /**
     * checkNotNull rejects null at once with NullPointerException, before build is ever reached.
     */
    public Builder startCourseModule(StartCourseModule startCourseModule) {
      this.startCourseModule = Preconditions.checkNotNull(startCourseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
