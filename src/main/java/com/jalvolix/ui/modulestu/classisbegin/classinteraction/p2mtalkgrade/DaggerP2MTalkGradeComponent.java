/*
 * Wires the talk-grade presenter into its activity. The builder collects the module and the
 * application component, and build refuses to proceed unless both are set. initialize then chains
 * providers: the module supplies the view and the active id, and the application component
 * supplies the service. These feed the presenter factory, whose provider backs the activity's
 * members injector. inject hands the activity to that injector, which fills its presenter field.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerP2MTalkGradeComponent implements P2MTalkGradeComponent {
  private Provider<P2MTalkGradePresenter> p2MTalkGradePresenterProvider;

  private MembersInjector<P2MTalkGradePresenter> p2MTalkGradePresenterMembersInjector;

  private MembersInjector<P2MTalkGradeActivity> p2MTalkGradeActivityMembersInjector;

  private Provider<P2MTalkGradeContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<String> provideOnClassingActiveIdProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs are checked.
   */
  private DaggerP2MTalkGradeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that takes it. The presenter provider needs the three
   * inputs and the presenter injector, and the activity injector needs the presenter provider.
   * Reordering would pass null references.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.p2MTalkGradePresenterMembersInjector = P2MTalkGradePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        P2MTalkGradeModule_ProvideContractViewFactory.create(builder.p2MTalkGradeModule);

    // The service is read from the application component on each get rather than captured here.
    this.getOnClassingServiceProvider =
        new ApplicationComponentOnClassingServiceProvider(builder.applicationComponent);

    this.provideOnClassingActiveIdProvider =
        P2MTalkGradeModule_ProvideOnClassingActiveIdFactory.create(builder.p2MTalkGradeModule);

    this.p2MTalkGradePresenterProvider =
        P2MTalkGradePresenter_Factory.create(
            p2MTalkGradePresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideOnClassingActiveIdProvider);

    this.p2MTalkGradeActivityMembersInjector =
        P2MTalkGradeActivity_MembersInjector.create(p2MTalkGradePresenterProvider);
  }

  @Override
  public void inject(P2MTalkGradeActivity p2MTalkGradeActivity) {
    p2MTalkGradeActivityMembersInjector.injectMembers(p2MTalkGradeActivity);
  }

  public static final class Builder {
    private P2MTalkGradeModule p2MTalkGradeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException naming its class.
     */
    public P2MTalkGradeComponent build() {
      if (p2MTalkGradeModule == null) {
        throw new IllegalStateException(
            P2MTalkGradeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerP2MTalkGradeComponent(this);
    }

    /**
     * Null is rejected right here, not later at build.
     */
    public Builder p2MTalkGradeModule(P2MTalkGradeModule p2MTalkGradeModule) {
      this.p2MTalkGradeModule = Preconditions.checkNotNull(p2MTalkGradeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns the application component's service accessor into a Provider the presenter factory can
   * take.
   */
  private static class ApplicationComponentOnClassingServiceProvider
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentOnClassingServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      // A null service from the application component throws with this message instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
