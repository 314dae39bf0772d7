/*
 * Builds the per-screen dependency graph for GradeDetailActivity. The Builder collects a
 * GradeDetailModule and an ApplicationComponent. initialize chains their providers into a
 * GradeDetailPresenter provider, and inject hands that provider's result to the activity's
 * mPresenter field. The module supplies the contract view and four strings (practice plan id,
 * practice id, class id, show type), while the ApplicationComponent supplies HomeWorkService. No
 * object is made until inject runs, because every field holds a provider or injector. The module
 * carries one activity's fragment and intent values, so each activity instance needs its own
 * component.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGradeDetailComponent implements GradeDetailComponent {
  private Provider<GradeDetailContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<GradeDetailPresenter> gradeDetailPresenterProvider;

  private MembersInjector<GradeDetailPresenter> gradeDetailPresenterMembersInjector;

  private MembersInjector<GradeDetailActivity> gradeDetailActivityMembersInjector;

  private DaggerGradeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider must exist before it is passed on. The presenter's
   * members injector and the six input providers come first, then the presenter factory, and last
   * the activity injector, which depends on the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.gradeDetailPresenterMembersInjector = GradeDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider = GradeDetailModule_ProvideContractViewFactory.create(builder.gradeDetailModule);
    // Reads HomeWorkService from the parent component lazily, on each get call, rather than when
    // the component is built.
    this.getHomeWorkServiceProvider = new HomeWorkServiceProvider(builder.applicationComponent);
    this.providePracticePlanIdProvider = GradeDetailModule_ProvidePracticePlanIdFactory.create(builder.gradeDetailModule);
    this.providePracticeIdProvider = GradeDetailModule_ProvidePracticeIdFactory.create(builder.gradeDetailModule);
    this.provideClassIdProvider = GradeDetailModule_ProvideClassIdFactory.create(builder.gradeDetailModule);
    this.provideShowTypeProvider = GradeDetailModule_ProvideShowTypeFactory.create(builder.gradeDetailModule);
    this.gradeDetailPresenterProvider =
        GradeDetailPresenter_Factory.create(
            gradeDetailPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            providePracticePlanIdProvider,
            providePracticeIdProvider,
            provideClassIdProvider,
            provideShowTypeProvider);
    this.gradeDetailActivityMembersInjector =
        GradeDetailActivity_MembersInjector.create(gradeDetailPresenterProvider);
  }

  @Override
  public void inject(GradeDetailActivity gradeDetailActivity) {
    gradeDetailActivityMembersInjector.injectMembers(gradeDetailActivity);
  }

  public static final class Builder {
    private GradeDetailModule gradeDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with IllegalStateException naming
     * its class, while passing null to a setter fails earlier with NullPointerException from
     * checkNotNull.
     */
    public GradeDetailComponent build() {
      if (gradeDetailModule == null) {
        throw new IllegalStateException(GradeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGradeDetailComponent(this);
    }

    public Builder gradeDetailModule(GradeDetailModule gradeDetailModule) {
      this.gradeDetailModule = Preconditions.checkNotNull(gradeDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class HomeWorkServiceProvider implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    HomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // Turns a null service from the parent component into an immediate NullPointerException
      // instead of letting null reach the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
