/*
 * Wires the push course screen's dependencies through hand-built providers. The Builder collects a
 * PushCourseModule and an ApplicationComponent, and build() fails unless both were given.
 * initialize then chains the factories: the module supplies the view, the presenter factory turns
 * that view into a presenter, and the activity injector pulls a presenter from that factory. No
 * provider is cached, so every inject call constructs a new presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushCourseComponent implements PushCourseComponent {
  private Provider<PushCourseContract.View> provideContractViewProvider;

  private Provider<PushCoursePresenter> pushCoursePresenterProvider;

  private MembersInjector<PushCoursePresenter> pushCoursePresenterMembersInjector;

  private MembersInjector<PushCourseActivity> pushCourseActivityMembersInjector;

  private DaggerPushCourseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the ones created before it, so moving a line
   * above its inputs would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.pushCoursePresenterMembersInjector = PushCoursePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        PushCourseModule_ProvideContractViewFactory.create(builder.pushCourseModule);

    this.pushCoursePresenterProvider =
        PushCoursePresenter_Factory.create(
            pushCoursePresenterMembersInjector, provideContractViewProvider);

    this.pushCourseActivityMembersInjector =
        PushCourseActivity_MembersInjector.create(pushCoursePresenterProvider);
  }

  @Override
  public void inject(PushCourseActivity activity) {
    pushCourseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PushCourseModule pushCourseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither setter was called the message names
     * PushCourseModule.
     */
    public PushCourseComponent build() {
      if (pushCourseModule == null) {
        throw new IllegalStateException(
            PushCourseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushCourseComponent(this);
    }

    public Builder pushCourseModule(PushCourseModule pushCourseModule) {
      // A null argument is rejected here, so a build() failure always means this setter was never
      // called.
      this.pushCourseModule = Preconditions.checkNotNull(pushCourseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
