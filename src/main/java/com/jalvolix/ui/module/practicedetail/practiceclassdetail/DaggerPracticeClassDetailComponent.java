/*
 * Wires the practice class detail screen together. The builder collects a module and the
 * application component, initialize turns them into providers, and inject gives the activity a
 * presenter built from those providers. The module supplies the contract view and four string
 * values, and the application component supplies the homework and operation services. The
 * presenter factory receives all of these in a fixed order, and no provider here is wrapped in a
 * caching layer.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeClassDetailComponent implements PracticeClassDetailComponent {
  private Provider<PracticeClassDetailContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<OperationService> getOperationServiceProvider;

  /**
   * The four string providers come from the module and carry the values the activity read from its
   * intent extras.
   */
  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideClassIdProvider;

  /**
   * Builds the presenter from the eight inputs assembled in initialize; it is asked for an
   * instance each time inject runs.
   */
  private Provider<PracticeClassDetailPresenter> practiceClassDetailPresenterProvider;

  private MembersInjector<PracticeClassDetailPresenter> practiceClassDetailPresenterMembersInjector;

  private MembersInjector<PracticeClassDetailActivity> practiceClassDetailActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or application
   * component.
   */
  private DaggerPracticeClassDetailComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters: each provider must exist before it is passed to a later
   * factory, so the presenter provider comes after all its inputs and the activity injector comes
   * last.
   */
  private void initialize(final Builder builder) {

    // Created first because the presenter factory takes it as its first argument.
    this.practiceClassDetailPresenterMembersInjector =
        PracticeClassDetailPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        PracticeClassDetailModule_ProvideContractViewFactory.create(builder.practiceClassDetailModule);

    // Wrapping the component getter as a provider defers the service lookup until get is called,
    // rather than fetching it during initialize.
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);

    this.getOperationServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOperationService(
            builder.applicationComponent);

    this.providePracticePlanIdProvider =
        PracticeClassDetailModule_ProvidePracticePlanIdFactory.create(builder.practiceClassDetailModule);

    this.provideShowTypeProvider =
        PracticeClassDetailModule_ProvideShowTypeFactory.create(builder.practiceClassDetailModule);

    this.providePracticeIdProvider =
        PracticeClassDetailModule_ProvidePracticeIdFactory.create(builder.practiceClassDetailModule);

    this.provideClassIdProvider =
        PracticeClassDetailModule_ProvideClassIdFactory.create(builder.practiceClassDetailModule);

    // The arguments follow the factory's parameter order: members injector, view, the two
    // services, then plan id, show type, practice id and class id. Swapping two string providers
    // would pass the wrong value without any compile error, since they share a type.
    this.practiceClassDetailPresenterProvider =
        PracticeClassDetailPresenter_Factory.create(
            practiceClassDetailPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            getOperationServiceProvider,
            providePracticePlanIdProvider,
            provideShowTypeProvider,
            providePracticeIdProvider,
            provideClassIdProvider);

    // The activity injector holds only the presenter provider, so the presenter is created when
    // inject runs, not here.
    this.practiceClassDetailActivityMembersInjector =
        PracticeClassDetailActivity_MembersInjector.create(practiceClassDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; the presenter is built at this point.
   */
  @Override
  public void inject(PracticeClassDetailActivity activity) {
    practiceClassDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PracticeClassDetailModule practiceClassDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one throws IllegalStateException naming its class.
     */
    public PracticeClassDetailComponent build() {
      if (practiceClassDetailModule == null) {
        throw new IllegalStateException(
            PracticeClassDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeClassDetailComponent(this);
    }

    /**
     * checkNotNull throws as soon as null is passed, so a null never reaches build.
     */
    public Builder practiceClassDetailModule(PracticeClassDetailModule practiceClassDetailModule) {
      this.practiceClassDetailModule = Preconditions.checkNotNull(practiceClassDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application component getter to a provider; get throws NullPointerException with
   * the given message if the component returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService
      implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getOperationService
      implements Provider<OperationService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOperationService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OperationService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOperationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
