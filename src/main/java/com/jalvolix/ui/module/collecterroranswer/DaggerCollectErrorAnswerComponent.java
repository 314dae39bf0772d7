/*
 * Assembles the object graph for the collect-error-answer screen. A builder collects a
 * CollectErrorAnswerModule and an ApplicationComponent, build checks that both are set, and the
 * constructor wires every provider once in initialize. The module supplies the view and four
 * String values, and the application component supplies a HomeWorkService. These feed a presenter
 * factory, and that factory's provider is handed to the activity's members injector. A presenter
 * is therefore requested only when inject runs, not when the component is built.
 */
package com.jalvolix.ui.module.collecterroranswer;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectErrorAnswerComponent implements CollectErrorAnswerComponent {
  private MembersInjector<CollectErrorAnswerPresenter> collectErrorAnswerPresenterMembersInjector;

  private Provider<CollectErrorAnswerContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<CollectErrorAnswerPresenter> collectErrorAnswerPresenterProvider;

  private MembersInjector<CollectErrorAnswerActivity> collectErrorAnswerActivityMembersInjector;

  private DaggerCollectErrorAnswerComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. The real guard is build, which is
    // the only caller of this private constructor and checks both inputs first.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.collectErrorAnswerPresenterMembersInjector =
        CollectErrorAnswerPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        CollectErrorAnswerModule_ProvideContractViewFactory.create(builder.collectErrorAnswerModule);

    // Adapts the ApplicationComponent to a Provider. Each get calls getHomeWorkService again, and
    // a null result becomes a NullPointerException with this message instead of reaching the
    // presenter.
    this.getHomeWorkServiceProvider =
        new Provider<HomeWorkService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePracticePlanIdProvider =
        CollectErrorAnswerModule_ProvidePracticePlanIdFactory.create(
            builder.collectErrorAnswerModule);

    this.providePracticeIdProvider =
        CollectErrorAnswerModule_ProvidePracticeIdFactory.create(builder.collectErrorAnswerModule);

    this.provideShowTypeProvider =
        CollectErrorAnswerModule_ProvideShowTypeFactory.create(builder.collectErrorAnswerModule);

    this.provideClassIdProvider =
        CollectErrorAnswerModule_ProvideClassIdFactory.create(builder.collectErrorAnswerModule);

    // The four String providers share one type and are passed by position. Reordering them would
    // still compile but would hand the presenter the wrong ids, so this order must match the
    // presenter factory's parameters.
    this.collectErrorAnswerPresenterProvider =
        CollectErrorAnswerPresenter_Factory.create(
            collectErrorAnswerPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            providePracticePlanIdProvider,
            providePracticeIdProvider,
            provideShowTypeProvider,
            provideClassIdProvider);

    // The activity injector keeps only the presenter provider. No presenter exists until inject is
    // called on an activity.
    this.collectErrorAnswerActivityMembersInjector =
        CollectErrorAnswerActivity_MembersInjector.create(collectErrorAnswerPresenterProvider);
  }

  @Override
  public void inject(CollectErrorAnswerActivity collectErrorAnswerActivity) {
    collectErrorAnswerActivityMembersInjector.injectMembers(collectErrorAnswerActivity);
  }

  public static final class Builder {
    private CollectErrorAnswerModule collectErrorAnswerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type. The module is checked first,
     * so when both inputs are missing only the module is reported.
     */
    public CollectErrorAnswerComponent build() {
      if (collectErrorAnswerModule == null) {
        throw new IllegalStateException(
            CollectErrorAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectErrorAnswerComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException, so a null input can only reach build as
     * one that was never set.
     */
    public Builder collectErrorAnswerModule(CollectErrorAnswerModule collectErrorAnswerModule) {
      this.collectErrorAnswerModule = Preconditions.checkNotNull(collectErrorAnswerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
