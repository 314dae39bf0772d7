/*
 * Wires the object graph for the unsubmitted-student list screen. The Builder collects an
 * UnSubmitStuListModule and an ApplicationComponent, and build() rejects either one missing.
 * initialize then chains providers from the module and the application component into a presenter
 * factory, and that factory into the activity's members injector. inject() fills the activity's
 * presenter field through this chain.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUnSubmitStuListComponent implements UnSubmitStuListComponent {
  private MembersInjector<UnSubmitStuListPresenter> unSubmitStuListPresenterMembersInjector;

  private MembersInjector<UnSubmitStuListActivity> unSubmitStuListActivityMembersInjector;

  private Provider<UnSubmitStuListPresenter> unSubmitStuListPresenterProvider;

  private Provider<UnSubmitStuListContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideClassIdProvider;

  private DaggerUnSubmitStuListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to a later create call.
   * So the module-backed providers and the service provider come first, then the presenter
   * factory, then the activity injector that takes it.
   */
  private void initialize(final Builder builder) {
    this.unSubmitStuListPresenterMembersInjector =
        UnSubmitStuListPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        UnSubmitStuListModule_ProvideContractViewFactory.create(builder.unSubmitStuListModule);
    // The service is read from the application component on each get() call, not once at build
    // time.
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);
    this.providePracticePlanIdProvider =
        UnSubmitStuListModule_ProvidePracticePlanIdFactory.create(builder.unSubmitStuListModule);
    this.providePracticeIdProvider =
        UnSubmitStuListModule_ProvidePracticeIdFactory.create(builder.unSubmitStuListModule);
    this.provideClassIdProvider =
        UnSubmitStuListModule_ProvideClassIdFactory.create(builder.unSubmitStuListModule);
    // The three String providers are positional, and their type cannot tell practice plan id,
    // practice id and class id apart. They must stay in the order the presenter factory's create
    // expects.
    this.unSubmitStuListPresenterProvider =
        UnSubmitStuListPresenter_Factory.create(
            unSubmitStuListPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            providePracticePlanIdProvider,
            providePracticeIdProvider,
            provideClassIdProvider);
    this.unSubmitStuListActivityMembersInjector =
        UnSubmitStuListActivity_MembersInjector.create(unSubmitStuListPresenterProvider);
  }

  @Override
  public void inject(UnSubmitStuListActivity unSubmitStuListActivity) {
    unSubmitStuListActivityMembersInjector.injectMembers(unSubmitStuListActivity);
  }

  public static final class Builder {
    private UnSubmitStuListModule unSubmitStuListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException naming
     * its type, rather than surfacing later as a NullPointerException during injection.
     */
    public UnSubmitStuListComponent build() {
      if (unSubmitStuListModule == null) {
        throw new IllegalStateException(
            UnSubmitStuListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnSubmitStuListComponent(this);
    }

    public Builder unSubmitStuListModule(UnSubmitStuListModule unSubmitStuListModule) {
      // Null is rejected at once by checkNotNull, so build() only ever sees a set module or an
      // unset field.
      this.unSubmitStuListModule = Preconditions.checkNotNull(unSubmitStuListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService
      implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // A null service from the application component becomes a NullPointerException with this
      // message, rather than being passed on to the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
