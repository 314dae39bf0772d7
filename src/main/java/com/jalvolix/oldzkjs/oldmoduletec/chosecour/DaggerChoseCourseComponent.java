/*
 * Builds the course screen's injection graph from a builder that must hold both the application
 * component and ChoseCourseModule. initialize links the providers in dependency order. The
 * module's contract view and the application component's AttendService feed the presenter factory,
 * which feeds the activity's member injector. inject then sets the activity's presenter field,
 * which creates the presenter and registers it with the fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChoseCourseComponent implements ChoseCourseComponent {
  private MembersInjector<ChoseCoursePresenter> choseCoursePresenterMembersInjector;

  private Provider<ChoseCourseContract.View> provideContractViewProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<ChoseCoursePresenter> choseCoursePresenterProvider;

  private MembersInjector<ChoseCourseActivity> choseCourseActivityMembersInjector;

  private DaggerChoseCourseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument, so the presenter
   * factory and the activity injector always receive initialized providers.
   */
  private void initialize(final Builder builder) {
    this.choseCoursePresenterMembersInjector =
        ChoseCoursePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ChoseCourseModule_ProvideContractViewFactory.create(builder.choseCourseModule);
    this.getAttendServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
            builder.applicationComponent);
    this.choseCoursePresenterProvider =
        ChoseCoursePresenter_Factory.create(
            choseCoursePresenterMembersInjector,
            provideContractViewProvider,
            getAttendServiceProvider);
    this.choseCourseActivityMembersInjector =
        ChoseCourseActivity_MembersInjector.create(choseCoursePresenterProvider);
  }

  @Override
  public void inject(ChoseCourseActivity choseCourseActivity) {
    choseCourseActivityMembersInjector.injectMembers(choseCourseActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ChoseCourseModule choseCourseModule;

    private Builder() {}

    public ChoseCourseComponent build() {
      // If either dependency is missing, build fails with an IllegalStateException naming the
      // missing type, instead of failing later during injection.
      if (choseCourseModule == null) {
        throw new IllegalStateException(
            ChoseCourseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChoseCourseComponent(this);
    }

    public Builder choseCourseModule(ChoseCourseModule choseCourseModule) {
      // A null module is rejected immediately by checkNotNull.
      this.choseCourseModule = Preconditions.checkNotNull(choseCourseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getAttendService method to a Provider; each get calls it
   * again and rejects a null service.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getAttendService implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getAttendService(ApplicationComponent applicationComponent) {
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
