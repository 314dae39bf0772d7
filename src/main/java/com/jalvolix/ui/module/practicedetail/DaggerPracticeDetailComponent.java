/*
 * Assembles the practice-detail object graph. initialize wires providers for the module's values,
 * and for two services taken from the application component, into a presenter provider, and then
 * wires that provider into the activity injector. Builder requires both the module and the
 * application component before build, and inject then fills the activity's presenter field. Two
 * small adapters turn application component getters into providers that reject null results.
 */
package com.jalvolix.ui.module.practicedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeDetailComponent implements PracticeDetailComponent {
  private Provider<PracticeDetailContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<String> provideSourceProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<PracticeDetailPresenter> practiceDetailPresenterProvider;

  private MembersInjector<PracticeDetailPresenter> practiceDetailPresenterMembersInjector;

  private MembersInjector<PracticeDetailActivity> practiceDetailActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerPracticeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed on. The presenter
   * provider therefore comes after the view, service and string providers, and the activity
   * injector comes after the presenter provider. Reordering would hand null providers to the
   * factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Injector for the presenter's own injectable members; it is passed into the presenter factory
    // below.
    this.practiceDetailPresenterMembersInjector =
        PracticeDetailPresenter_MembersInjector.create();

    // Supplies the contract view from the module instance set on the Builder.
    this.provideContractViewProvider =
        PracticeDetailModule_ProvideContractViewFactory.create(builder.practiceDetailModule);

    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);

    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    // All five string providers read from the same module instance. Their position in the factory
    // call below decides which presenter argument each one fills.
    this.provideSourceProvider =
        PracticeDetailModule_ProvideSourceFactory.create(builder.practiceDetailModule);

    this.provideShowTypeProvider =
        PracticeDetailModule_ProvideShowTypeFactory.create(builder.practiceDetailModule);

    this.providePracticeIdProvider =
        PracticeDetailModule_ProvidePracticeIdFactory.create(builder.practiceDetailModule);

    this.providePracticePlanIdProvider =
        PracticeDetailModule_ProvidePracticePlanIdFactory.create(builder.practiceDetailModule);

    this.provideClassIdProvider =
        PracticeDetailModule_ProvideClassIdFactory.create(builder.practiceDetailModule);

    // Argument order must match the presenter factory's create signature: members injector, view,
    // the two services, then source, show type, practice id, plan id and class id.
    this.practiceDetailPresenterProvider =
        PracticeDetailPresenter_Factory.create(
            practiceDetailPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            getUserSystemServiceProvider,
            provideSourceProvider,
            provideShowTypeProvider,
            providePracticeIdProvider,
            providePracticePlanIdProvider,
            provideClassIdProvider);

    this.practiceDetailActivityMembersInjector =
        PracticeDetailActivity_MembersInjector.create(practiceDetailPresenterProvider);
  }

  /**
   * Fills the activity's presenter field through the members injector. It must be called after
   * build and before the activity uses mPresenter.
   */
  @Override
  public void inject(PracticeDetailActivity activity) {
    practiceDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PracticeDetailModule practiceDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming whichever dependency is missing, checking
     * the module first.
     */
    public PracticeDetailComponent build() {
      if (practiceDetailModule == null) {
        throw new IllegalStateException(PracticeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeDetailComponent(this);
    }

    public Builder practiceDetailModule(PracticeDetailModule practiceDetailModule) {
      // A null module is rejected here with a NullPointerException rather than later at build.
      this.practiceDetailModule = Preconditions.checkNotNull(practiceDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getHomeWorkService to a Provider; each get call goes back
   * to the component.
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
      // A null from the component throws a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService
      implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
