/*
 * Wires GradeTableActivity's presenter from two inputs, a GradeTableModule and an
 * ApplicationComponent, which the Builder requires before build() succeeds. initialize() turns the
 * module into six providers (view, three ids, show type, submit flag) and the application
 * component into two service providers, and hands all eight to the presenter factory. That
 * presenter provider feeds the activity's members injector, so inject() ends by assigning a
 * presenter into the activity. The two builder setters may be called in any order, but both must
 * come before build().
 */
package com.jalvolix.ui.module.gradetable;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGradeTableComponent implements GradeTableComponent {
  /**
   * Each module-backed provider reads from the single GradeTableModule instance given to the
   * builder.
   */
  private Provider<String> providePracticeIdProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<Boolean> provideIsSubmitProvider;

  /**
   * Delegates to the application component and throws if it hands back a null service.
   */
  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<OperationService> getOperationServiceProvider;

  private Provider<GradeTableContract.View> provideContractViewProvider;

  private MembersInjector<GradeTablePresenter> gradeTablePresenterMembersInjector;

  private Provider<GradeTablePresenter> gradeTablePresenterProvider;

  /**
   * Built last because it needs gradeTablePresenterProvider; inject() only calls into it.
   */
  private MembersInjector<GradeTableActivity> gradeTableActivityMembersInjector;

  private DaggerGradeTableComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider passed to a factory must already be assigned, so moving the
   * presenter or activity injector lines earlier would pass fields that are still null.
   */
  private void initialize(final Builder builder) {
    this.gradeTablePresenterMembersInjector =
        GradeTablePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        GradeTableModule_ProvideContractViewFactory.create(builder.gradeTableModule);
    this.providePracticeIdProvider =
        GradeTableModule_ProvidePracticeIdFactory.create(builder.gradeTableModule);
    this.providePracticePlanIdProvider =
        GradeTableModule_ProvidePracticePlanIdFactory.create(builder.gradeTableModule);
    this.provideClassIdProvider =
        GradeTableModule_ProvideClassIdFactory.create(builder.gradeTableModule);
    this.provideShowTypeProvider =
        GradeTableModule_ProvideShowTypeFactory.create(builder.gradeTableModule);
    this.provideIsSubmitProvider =
        GradeTableModule_ProvideIsSubmitFactory.create(builder.gradeTableModule);
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);
    this.getOperationServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOperationService(
            builder.applicationComponent);
    // Arguments are positional, so their order follows the presenter factory's parameters;
    // swapping two String providers would silently swap ids.
    this.gradeTablePresenterProvider =
        GradeTablePresenter_Factory.create(
            gradeTablePresenterMembersInjector,
            provideContractViewProvider,
            providePracticeIdProvider,
            providePracticePlanIdProvider,
            provideClassIdProvider,
            provideShowTypeProvider,
            provideIsSubmitProvider,
            getHomeWorkServiceProvider,
            getOperationServiceProvider);
    this.gradeTableActivityMembersInjector =
        GradeTableActivity_MembersInjector.create(gradeTablePresenterProvider);
  }

  @Override
  public void inject(GradeTableActivity gradeTableActivity) {
    // Each call sets the activity's mPresenter from gradeTablePresenterProvider.
    gradeTableActivityMembersInjector.injectMembers(gradeTableActivity);
  }

  public static final class Builder {
    private GradeTableModule gradeTableModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public GradeTableComponent build() {
      // Fails fast naming the missing type, e.g. builder().applicationComponent(c).build() throws
      // for GradeTableModule.
      if (gradeTableModule == null) {
        throw new IllegalStateException(GradeTableModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGradeTableComponent(this);
    }

    public Builder gradeTableModule(GradeTableModule gradeTableModule) {
      // Rejects null at set time with NullPointerException, so build()'s null check only catches a
      // setter never called.
      this.gradeTableModule = Preconditions.checkNotNull(gradeTableModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts a component method to Provider; get() asks the component again on every call.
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
      // A null service becomes a NullPointerException carrying this message instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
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
      // Same null guard as the homework service provider, for OperationService.
      return Preconditions.checkNotNull(
          applicationComponent.getOperationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
