/*
 * Wires the dependency graph for the grade-detail screen and injects a presenter into
 * P2PTalkGradeDetailActivity. The Builder collects a P2PTalkGradeDetailModule and an
 * ApplicationComponent, build checks that both are present, and the constructor runs initialize
 * once to link the providers. The module factories supply the view, the activity id and the member
 * id, the application component supplies OnClassingService, and the presenter factory combines
 * them. inject then hands the activity to the members injector, which assigns mPresenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerP2PTalkGradeDetailComponent implements P2PTalkGradeDetailComponent {
  private MembersInjector<P2PTalkGradeDetailPresenter> p2PTalkGradeDetailPresenterMembersInjector;
  private Provider<P2PTalkGradeDetailContract.View> provideContractViewProvider;
  private Provider<OnClassingService> getOnClassingServiceProvider;
  private Provider<String> provideOnClassingActiveIdProvider;
  private Provider<String> provideMemberIdProvider;
  private Provider<P2PTalkGradeDetailPresenter> p2PTalkGradeDetailPresenterProvider;
  private MembersInjector<P2PTalkGradeDetailActivity> p2PTalkGradeDetailActivityMembersInjector;

  private DaggerP2PTalkGradeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before the presenter factory that takes it, and
   * the presenter provider is created before the activity injector that takes it.
   */
  private void initialize(final Builder builder) {

    this.p2PTalkGradeDetailPresenterMembersInjector =
        P2PTalkGradeDetailPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        P2PTalkGradeDetailModule_ProvideContractViewFactory.create(
            builder.p2PTalkGradeDetailModule);

    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);

    this.provideOnClassingActiveIdProvider =
        P2PTalkGradeDetailModule_ProvideOnClassingActiveIdFactory.create(
            builder.p2PTalkGradeDetailModule);

    this.provideMemberIdProvider =
        P2PTalkGradeDetailModule_ProvideMemberIdFactory.create(
            builder.p2PTalkGradeDetailModule);

    this.p2PTalkGradeDetailPresenterProvider =
        P2PTalkGradeDetailPresenter_Factory.create(
            p2PTalkGradeDetailPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideOnClassingActiveIdProvider,
            provideMemberIdProvider);

    this.p2PTalkGradeDetailActivityMembersInjector =
        P2PTalkGradeDetailActivity_MembersInjector.create(p2PTalkGradeDetailPresenterProvider);
  }

  /**
   * Each call resolves a presenter through the provider chain and sets it on the activity. A null
   * activity is rejected with a NullPointerException.
   */
  @Override
  public void inject(P2PTalkGradeDetailActivity activity) {
    p2PTalkGradeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private P2PTalkGradeDetailModule p2PTalkGradeDetailModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. build throws IllegalStateException naming the missing class,
     * so a caller that sets only one of them finds out here rather than during injection.
     */
    public P2PTalkGradeDetailComponent build() {
      if (p2PTalkGradeDetailModule == null) {
        throw new IllegalStateException(P2PTalkGradeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerP2PTalkGradeDetailComponent(this);
    }

    /**
     * checkNotNull rejects a null module at once, so the field is either unset or non-null when
     * build checks it.
     */
    public Builder p2PTalkGradeDetailModule(P2PTalkGradeDetailModule p2PTalkGradeDetailModule) {
      this.p2PTalkGradeDetailModule = Preconditions.checkNotNull(p2PTalkGradeDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getOnClassingService method to a Provider. get asks the
   * component on every call and throws if it returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
