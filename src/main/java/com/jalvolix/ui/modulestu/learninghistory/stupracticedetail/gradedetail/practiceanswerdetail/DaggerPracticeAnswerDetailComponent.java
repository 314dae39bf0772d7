/*
 * Wires the answer detail screen's dependencies with Dagger: a Builder collects a
 * PracticeAnswerDetailModule and an ApplicationComponent, the constructor turns them into
 * providers, and inject fills the activity's presenter field. The module supplies the contract
 * view and six string values, and the application component supplies the HomeWorkService; all of
 * these feed one presenter factory. One module instance backs every module provider, so they all
 * read the values it was constructed with. Both inputs must be set before build, and the providers
 * are created once per component.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeAnswerDetailComponent implements PracticeAnswerDetailComponent {
  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeChapterIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideMemberIdProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<PracticeAnswerDetailPresenter> practiceAnswerDetailPresenterProvider;

  private MembersInjector<PracticeAnswerDetailPresenter> practiceAnswerDetailPresenterMembersInjector;

  private Provider<PracticeAnswerDetailContract.View> provideContractViewProvider;

  private MembersInjector<PracticeAnswerDetailActivity> practiceAnswerDetailActivityMembersInjector;

  private DaggerPracticeAnswerDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is read by value when it is passed to a later factory. The
   * presenter factory must therefore come after the eight providers and the members injector it
   * takes, and the activity injector must come after the presenter provider. Moving an assignment
   * below its use would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.practiceAnswerDetailPresenterMembersInjector =
        PracticeAnswerDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        PracticeAnswerDetailModule_ProvideContractViewFactory.create(
            builder.practiceAnswerDetailModule);
    // HomeWorkService comes from the parent ApplicationComponent rather than the module, through
    // the adapter class at the end of the file.
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);
    this.providePracticeIdProvider =
        PracticeAnswerDetailModule_ProvidePracticeIdFactory.create(
            builder.practiceAnswerDetailModule);
    this.providePracticePlanIdProvider =
        PracticeAnswerDetailModule_ProvidePracticePlanIdFactory.create(
            builder.practiceAnswerDetailModule);
    this.providePracticeChapterIdProvider =
        PracticeAnswerDetailModule_ProvidePracticeChapterIdFactory.create(
            builder.practiceAnswerDetailModule);
    this.provideClassIdProvider =
        PracticeAnswerDetailModule_ProvideClassIdFactory.create(
            builder.practiceAnswerDetailModule);
    this.provideMemberIdProvider =
        PracticeAnswerDetailModule_ProvideMemberIdFactory.create(
            builder.practiceAnswerDetailModule);
    this.provideShowTypeProvider =
        PracticeAnswerDetailModule_ProvideShowTypeFactory.create(
            builder.practiceAnswerDetailModule);
    // Argument order must match the presenter factory's parameters. The six String providers are
    // told apart only by position, so swapping two would silently swap the IDs.
    this.practiceAnswerDetailPresenterProvider =
        PracticeAnswerDetailPresenter_Factory.create(
            practiceAnswerDetailPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            providePracticeIdProvider,
            providePracticePlanIdProvider,
            providePracticeChapterIdProvider,
            provideClassIdProvider,
            provideMemberIdProvider,
            provideShowTypeProvider);
    this.practiceAnswerDetailActivityMembersInjector =
        PracticeAnswerDetailActivity_MembersInjector.create(practiceAnswerDetailPresenterProvider);
  }

  @Override
  public void inject(PracticeAnswerDetailActivity activity) {
    // A null activity makes the injector throw NullPointerException; otherwise the presenter
    // provider is asked once and its result is assigned to mPresenter.
    practiceAnswerDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PracticeAnswerDetailModule practiceAnswerDetailModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If either input was never set, build throws IllegalStateException naming the missing type.
     * Null cannot reach this point because both setters reject it immediately.
     */
    public PracticeAnswerDetailComponent build() {
      if (practiceAnswerDetailModule == null) {
        throw new IllegalStateException(
            PracticeAnswerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeAnswerDetailComponent(this);
    }

    public Builder practiceAnswerDetailModule(PracticeAnswerDetailModule practiceAnswerDetailModule) {
      this.practiceAnswerDetailModule = Preconditions.checkNotNull(practiceAnswerDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's getHomeWorkService accessor to a Provider. It holds the
   * component, not the service, so the accessor is called again on every get(), and a null result
   * fails with the message below.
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
}
