/*
 * Wires the object graph for the active-detail screen. The Builder collects an ActiveDetailModule
 * and an ApplicationComponent, build() checks that both are present, and the constructor runs
 * initialize once to chain the providers together. The module supplies the view and a unit course
 * id String, and the application component supplies OnClassingService through a small adapter.
 * These feed the presenter factory, and its provider in turn feeds the activity's members
 * injector, which inject(ActiveDetailActivity) calls.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActiveDetailComponent implements ActiveDetailComponent {
  private Provider<String> provideUnitCourseIdProvider;

  private Provider<ActiveDetailContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private MembersInjector<ActiveDetailPresenter> activeDetailPresenterMembersInjector;

  private Provider<ActiveDetailPresenter> activeDetailPresenterProvider;

  private MembersInjector<ActiveDetailActivity> activeDetailActivityMembersInjector;

  private DaggerActiveDetailComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here: each provider must be assigned before it is passed on, because the
   * factories keep the references they receive. Building the presenter provider before its inputs
   * would leave it holding null providers.
   */
  private void initialize(final Builder builder) {
    this.activeDetailPresenterMembersInjector = ActiveDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ActiveDetailModule_ProvideContractViewFactory.create(builder.activeDetailModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);
    this.provideUnitCourseIdProvider =
        ActiveDetailModule_ProvideUnitCourseIdFactory.create(builder.activeDetailModule);
    this.activeDetailPresenterProvider =
        ActiveDetailPresenter_Factory.create(
            activeDetailPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideUnitCourseIdProvider);
    this.activeDetailActivityMembersInjector =
        ActiveDetailActivity_MembersInjector.create(activeDetailPresenterProvider);
  }

  @Override
  public void inject(ActiveDetailActivity activeDetailActivity) {
    activeDetailActivityMembersInjector.injectMembers(activeDetailActivity);
  }

  /**
   * build() rejects a missing module or component with IllegalStateException, and the setters
   * reject null arguments through Preconditions.checkNotNull. Both must therefore be set with
   * non-null values before build is called.
   */
  public static final class Builder {
    private ActiveDetailModule activeDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ActiveDetailComponent build() {
      if (activeDetailModule == null) {
      throw new IllegalStateException(ActiveDetailModule.class.getCanonicalName() + " must be set");
    }
      if (applicationComponent == null) {
      throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerActiveDetailComponent(this);
    }

    public Builder activeDetailModule(ActiveDetailModule activeDetailModule) {
      this.activeDetailModule = Preconditions.checkNotNull(activeDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getOnClassingService to a Provider. The service is fetched on each
   * get(), not when the component is built, and a null result raises a NullPointerException.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(applicationComponent.getOnClassingService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
