/*
 * Dagger component that supplies TeaVoteActvity with its presenter. Builder collects a
 * TeaVoteModule and the ApplicationComponent. initialize() then chains providers: the module
 * supplies the View, the application component supplies AttendService, and both feed the presenter
 * factory. That factory in turn feeds the activity's members injector. inject() runs that injector
 * on the activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeaVoteComponent implements TeaVoteComponent {
  private MembersInjector<TeaVotePresenter> teaVotePresenterMembersInjector;

  private Provider<TeaVoteContract.View> provideContractViewProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<TeaVotePresenter> teaVotePresenterProvider;

  private MembersInjector<TeaVoteActvity> teaVoteActvityMembersInjector;

  /**
   * The only path here is Builder.build(), which has already checked that both dependencies are
   * set.
   */
  private DaggerTeaVoteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the ones above it, so this order must stay: the presenter factory
   * needs the View and service providers, and the activity injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.teaVotePresenterMembersInjector = TeaVotePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        TeaVoteModule_ProvideContractViewFactory.create(builder.teaVoteModule);

    this.getAttendServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
            builder.applicationComponent);

    this.teaVotePresenterProvider =
        TeaVotePresenter_Factory.create(
            teaVotePresenterMembersInjector,
            provideContractViewProvider,
            getAttendServiceProvider);

    this.teaVoteActvityMembersInjector =
        TeaVoteActvity_MembersInjector.create(teaVotePresenterProvider);
  }

  @Override
  public void inject(TeaVoteActvity teaVoteActvity) {
    teaVoteActvityMembersInjector.injectMembers(teaVoteActvity);
  }

  public static final class Builder {
    private TeaVoteModule teaVoteModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming whichever dependency was never set. The module
     * is checked first.
     */
    public TeaVoteComponent build() {
      if (teaVoteModule == null) {
        throw new IllegalStateException(TeaVoteModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeaVoteComponent(this);
    }

    /**
     * checkNotNull rejects null right away, so build() only ever reports a dependency that was
     * never set.
     */
    public Builder teaVoteModule(TeaVoteModule teaVoteModule) {
      this.teaVoteModule = Preconditions.checkNotNull(teaVoteModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getAttendService() to a Provider. Each get() calls that
   * method again and throws NullPointerException if it returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getAttendService
      implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttendService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAttendService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
