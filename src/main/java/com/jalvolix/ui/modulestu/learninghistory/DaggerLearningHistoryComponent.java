/*
 * Wires the learning-history screen. The Builder takes a LearningHistoryModule and an
 * ApplicationComponent, and build refuses to continue unless both are set. initialize chains
 * providers into a presenter provider and then into an activity members injector: the contract
 * view and show-type string come from the module, and the HomeWorkService comes from the
 * application component. inject hands an activity to that injector, which fills its mPresenter
 * field.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DaggerLearningHistoryComponent
 * 学习记录主页
 */
public final class DaggerLearningHistoryComponent implements LearningHistoryComponent {
  private MembersInjector<LearningHistoryActivity> learningHistoryActivityMembersInjector;

  private MembersInjector<LearningHistoryPresenter> learningHistoryPresenterMembersInjector;

  private Provider<LearningHistoryContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<LearningHistoryPresenter> learningHistoryPresenterProvider;

  private DaggerLearningHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that consumes it, ending with the activity injector
   * that needs the presenter provider; reordering these steps would pass null providers to the
   * factories.
   */
  private void initialize(final Builder builder) {

    this.learningHistoryPresenterMembersInjector =
        LearningHistoryPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        LearningHistoryModule_ProvideContractViewFactory.create(builder.learningHistoryModule);

    this.provideShowTypeProvider =
        LearningHistoryModule_ProvideShowTypeFactory.create(builder.learningHistoryModule);

    this.getHomeWorkServiceProvider =
        new Provider<HomeWorkService>() {
          // Captures the application component once, when initialize runs; the service itself is
          // fetched from it on every get.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            // A null from the application component becomes a NullPointerException carrying this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.learningHistoryPresenterProvider =
        LearningHistoryPresenter_Factory.create(
            learningHistoryPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);

    this.learningHistoryActivityMembersInjector =
        LearningHistoryActivity_MembersInjector.create(learningHistoryPresenterProvider);
  }

  @Override
  public void inject(LearningHistoryActivity activity) {
    learningHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LearningHistoryModule learningHistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its class, so
     * a forgotten setter shows up at build rather than at injection.
     */
    public LearningHistoryComponent build() {
      if (learningHistoryModule == null) {
        throw new IllegalStateException(
            LearningHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearningHistoryComponent(this);
    }

    public Builder learningHistoryModule(LearningHistoryModule learningHistoryModule) {
      // Null arguments are rejected here, so the null checks in build only catch setters that were
      // never called.
      this.learningHistoryModule = Preconditions.checkNotNull(learningHistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
