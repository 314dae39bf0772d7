/*
 * Wires the practice comment detail screen to its dependencies. The builder collects a
 * PracticeCommentDetailModule and the application-wide ApplicationComponent. initialize turns them
 * into providers, and inject hands the activity a presenter from those providers. The presenter
 * factory takes the contract view, student entity and plan id from the module, and the home-work
 * and operation services from the application component. Both builder setters must be called
 * before build, or build throws IllegalStateException.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeCommentDetailComponent implements PracticeCommentDetailComponent {
  private Provider<PracticeCommentDetailContract.View> provideContractViewProvider;

  private Provider<StudentEntity> provideStudentEntityProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<OperationService> getOperationServiceProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<PracticeCommentDetailPresenter> practiceCommentDetailPresenterProvider;

  private MembersInjector<PracticeCommentDetailPresenter>
      practiceCommentDetailPresenterMembersInjector;

  private MembersInjector<PracticeCommentDetailActivity>
      practiceCommentDetailActivityMembersInjector;

  /**
   * Only build creates an instance, after checking that both inputs are set, so initialize can
   * read them without null checks.
   */
  private DaggerPracticeCommentDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The presenter factory is built only after its
   * members injector and its five input providers exist. The activity injector comes last because
   * it needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.practiceCommentDetailPresenterMembersInjector =
        PracticeCommentDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        PracticeCommentDetailModule_ProvideContractViewFactory.create(builder.practiceCommentDetailModule);
    this.provideStudentEntityProvider =
        PracticeCommentDetailModule_ProvideStudentEntityFactory.create(builder.practiceCommentDetailModule);
    // These adapters call into the application component on every get rather than holding a value.
    // A service the component supplies later is therefore still picked up.
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);
    this.getOperationServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOperationService(
            builder.applicationComponent);
    this.providePracticePlanIdProvider =
        PracticeCommentDetailModule_ProvidePracticePlanIdFactory.create(builder.practiceCommentDetailModule);
    this.practiceCommentDetailPresenterProvider =
        PracticeCommentDetailPresenter_Factory.create(
            practiceCommentDetailPresenterMembersInjector,
            provideContractViewProvider,
            provideStudentEntityProvider,
            getHomeWorkServiceProvider,
            getOperationServiceProvider,
            providePracticePlanIdProvider);
    this.practiceCommentDetailActivityMembersInjector =
        PracticeCommentDetailActivity_MembersInjector.create(practiceCommentDetailPresenterProvider);
  }

  /**
   * The presenter field on the activity is filled from practiceCommentDetailPresenterProvider
   * during this call.
   */
  @Override
  public void inject(PracticeCommentDetailActivity practiceCommentDetailActivity) {
    practiceCommentDetailActivityMembersInjector.injectMembers(practiceCommentDetailActivity);
  }

  public static final class Builder {
    private PracticeCommentDetailModule practiceCommentDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks both inputs in order, so when neither is set the message names the module first.
     */
    public PracticeCommentDetailComponent build() {
      if (practiceCommentDetailModule == null) {
        throw new IllegalStateException(
            PracticeCommentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeCommentDetailComponent(this);
    }

    /**
     * checkNotNull rejects a null argument at this call, before build is reached.
     */
    public Builder practiceCommentDetailModule(PracticeCommentDetailModule practiceCommentDetailModule) {
      this.practiceCommentDetailModule = Preconditions.checkNotNull(practiceCommentDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes ApplicationComponent.getHomeWorkService as a Provider. If that method returns null,
   * get throws with the message below instead of passing the null on.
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
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as above for getOperationService, with the same null rejection.
   */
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
          applicationComponent.getOperationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
