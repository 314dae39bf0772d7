/*
 * Wires the more-learning screen together. A Builder collects a MoreLearningModule and an
 * ApplicationComponent. initialize chains providers from the module (view and show type) and from
 * the application component (HomeWorkService) into a presenter factory. inject hands that factory
 * to the activity's members injector, so one inject call constructs a MoreLearningPresenter, runs
 * its member injection and stores it in the activity's mPresenter. Both builder inputs are
 * required, and build fails at once if either is missing.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreLearningComponent implements MoreLearningComponent {
  private Provider<MoreLearningContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<MoreLearningPresenter> moreLearningPresenterProvider;

  private MembersInjector<MoreLearningPresenter> moreLearningPresenterMembersInjector;

  private MembersInjector<MoreLearningActivity> moreLearningActivityMembersInjector;

  private DaggerMoreLearningComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The presenter factory needs the three providers and
   * the presenter members injector, and the activity injector needs the presenter provider, so
   * moving an assignment below its first use would pass a null provider along.
   */
  private void initialize(final Builder builder) {

    this.moreLearningPresenterMembersInjector =
        MoreLearningPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MoreLearningModule_ProvideContractViewFactory.create(builder.moreLearningModule);
    this.getHomeWorkServiceProvider =
        new ApplicationComponentHomeWorkServiceProvider(builder.applicationComponent);
    this.provideShowTypeProvider =
        MoreLearningModule_ProvideShowTypeFactory.create(builder.moreLearningModule);
    // This provider is not wrapped in any caching, so every get() constructs a fresh presenter;
    // the activity injector calls it once per injection.
    this.moreLearningPresenterProvider =
        MoreLearningPresenter_Factory.create(
            moreLearningPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            provideShowTypeProvider);
    this.moreLearningActivityMembersInjector =
        MoreLearningActivity_MembersInjector.create(moreLearningPresenterProvider);
  }

  @Override
  public void inject(MoreLearningActivity materialAnalyActivity) {
    moreLearningActivityMembersInjector.injectMembers(materialAnalyActivity);
  }

  public static final class Builder {
    private MoreLearningModule moreLearningModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing module or application component fails when the
     * component is built rather than at first injection.
     */
    public MoreLearningComponent build() {
      if (moreLearningModule == null) {
        throw new IllegalStateException(
            MoreLearningModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreLearningComponent(this);
    }

    public Builder moreLearningModule(MoreLearningModule moreLearningModule) {
      // Null is rejected at the setter, so build only sees a null field when the setter was never
      // called.
      this.moreLearningModule = Preconditions.checkNotNull(moreLearningModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getHomeWorkService to a Provider. It calls that method on
   * every get() and rejects a null result with a NullPointerException via
   * Preconditions.checkNotNull.
   */
  private static class ApplicationComponentHomeWorkServiceProvider
      implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHomeWorkServiceProvider(ApplicationComponent applicationComponent) {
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
