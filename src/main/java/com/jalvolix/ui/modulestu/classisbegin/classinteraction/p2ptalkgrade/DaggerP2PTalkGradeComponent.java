/*
 * Dagger component that builds the P2P talk-grade presenter and places it into
 * P2PTalkGradeActivity. The Builder collects the screen module and the application component, and
 * build refuses to go on unless both were supplied. initialize then wires providers in dependency
 * order. The view and the activity id come from the module and the OnClassingService from the
 * application component. These feed the presenter factory, whose provider in turn feeds the
 * activity's members injector. inject runs that injector on the activity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerP2PTalkGradeComponent implements P2PTalkGradeComponent {
  private MembersInjector<P2PTalkGradePresenter>
      p2PTalkGradePresenterMembersInjector;

  private Provider<P2PTalkGradeContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<String> provideOnClassingActiveIdProvider;

  private Provider<P2PTalkGradePresenter> p2PTalkGradePresenterProvider;

  private MembersInjector<P2PTalkGradeActivity>
      p2PTalkGradeActivityMembersInjector;

  private DaggerP2PTalkGradeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before anything that takes it as an argument, so no field is still
   * null when it is passed to create.
   */
  private void initialize(final Builder builder) {
    this.p2PTalkGradePresenterMembersInjector =
        P2PTalkGradePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        P2PTalkGradeModule_ProvideContractViewFactory.create(
            builder.p2PTalkGradeModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);
    this.provideOnClassingActiveIdProvider =
        P2PTalkGradeModule_ProvideOnClassingActiveIdFactory.create(
            builder.p2PTalkGradeModule);
    // The presenter provider is used directly, with no caching wrapper, so each request goes back
    // to the factory.
    this.p2PTalkGradePresenterProvider =
        P2PTalkGradePresenter_Factory.create(
            p2PTalkGradePresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideOnClassingActiveIdProvider);
    this.p2PTalkGradeActivityMembersInjector =
        P2PTalkGradeActivity_MembersInjector.create(p2PTalkGradePresenterProvider);
  }

  @Override
  public void inject(P2PTalkGradeActivity activity) {
    p2PTalkGradeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private P2PTalkGradeModule p2PTalkGradeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing part fails here with an IllegalStateException naming its class, rather than later
     * during injection.
     */
    public P2PTalkGradeComponent build() {
      if (p2PTalkGradeModule == null) {
        throw new IllegalStateException(
            P2PTalkGradeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerP2PTalkGradeComponent(this);
    }

    /**
     * Null arguments are rejected at once through Preconditions.checkNotNull, in this setter and
     * the next.
     */
    public Builder p2PTalkGradeModule(P2PTalkGradeModule p2PTalkGradeModule) {
      this.p2PTalkGradeModule = Preconditions.checkNotNull(p2PTalkGradeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's service accessor to a Provider. It reads the accessor on
   * every get and throws if it returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
